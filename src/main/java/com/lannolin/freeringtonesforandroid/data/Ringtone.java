/*
 * Value object for one ringtone row: file name, category, original and on-device locations, a
 * download id, three flags and a database id. It moves between components as a Parcelable;
 * writeToParcel and the Parcel constructor must use the same field order. The four string fields
 * are null-checked on construction. Equality and hashing cover every field except id, so two rows
 * with different ids but the same content compare equal.
 */
package com.lannolin.freeringtonesforandroid.data;

import android.os.Parcel;
import android.os.Parcelable;

public final class Ringtone implements Parcelable {
    private String fileName;
    private final String categoryName;
    private final int categoryIndex;
    private final String locationOriginal;
    private String locationFileSystem;
    private long downloadId;
    private boolean isRewarded;
    private boolean isFavorite;
    private boolean isDownloaded;
    /**
     * Row id, set by no constructor except the Parcel one; it stays 0 until setId or a parcel
     * assigns it, and is left out of equals, hashCode and toString.
     */
    private int id;

    public final int getId() {
        return id;
    }

    public final void setId(int id) {
        this.id = id;
    }
    public static final CREATOR CREATOR = new CREATOR(null);

    /**
     * Parcelable factory exposed through the static CREATOR field; createFromParcel rejects a null
     * parcel and hands off to the Parcel constructor.
     */
    public static final class CREATOR implements Parcelable.Creator<Ringtone> {
        private CREATOR() {
        }

        public CREATOR(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public Ringtone createFromParcel(Parcel parcel) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new Ringtone(parcel);
        }

        public Ringtone[] newArray(int size) {
            return new Ringtone[size];
        }
    }


    public final int getCategoryIndex() {
        return categoryIndex;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    public final long getDownloadId() {
        return downloadId;
    }

    public final String getFileName() {
        return fileName;
    }

    public final String getLocationFileSystem() {
        return locationFileSystem;
    }

    public final String getLocationOriginal() {
        return locationOriginal;
    }

    public final boolean isDownloaded() {
        return isDownloaded;
    }

    public final boolean isFavorite() {
        return isFavorite;
    }

    public final boolean isRewarded() {
        return isRewarded;
    }

    public final void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public Ringtone(String fileName, String categoryName, int categoryIndex, String locationOriginal, String locationFileSystem, long downloadId, boolean isRewarded, boolean isFavorite, boolean isDownloaded) {
        // A null in any of these four arguments throws before any field is assigned.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationOriginal, "locationOriginal");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationFileSystem, "locationFileSystem");
        this.fileName = fileName;
        this.categoryName = categoryName;
        this.categoryIndex = categoryIndex;
        this.locationOriginal = locationOriginal;
        this.locationFileSystem = locationFileSystem;
        this.downloadId = downloadId;
        this.isRewarded = isRewarded;
        this.isFavorite = isFavorite;
        this.isDownloaded = isDownloaded;
    }

    public final void setLocationFileSystem(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        locationFileSystem = str;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor reads back unchanged.
     * Booleans go out as single bytes, 1 or 0. The id goes last so it can be read after the
     * delegating constructor call. Adding or reordering a field here needs the same change there.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.fileName);
        parcel.writeString(this.categoryName);
        parcel.writeInt(this.categoryIndex);
        parcel.writeString(this.locationOriginal);
        parcel.writeString(this.locationFileSystem);
        parcel.writeLong(this.downloadId);
        parcel.writeByte((byte)(this.isRewarded ? 1:0));
        parcel.writeByte((byte)(this.isFavorite ? 1:0));
        parcel.writeByte((byte)(this.isDownloaded ? 1:0));
        parcel.writeInt(this.id);
    }

    /**
     * Applies defaults from defaultsMask bits before the null checks run. Bit 2 blanks
     * categoryName to an empty string, bit 4 zeroes categoryIndex and bit 32 zeroes downloadId;
     * bits 64, 128 and 256 clear isRewarded, isFavorite and isDownloaded. No bit covers fileName
     * or the two locations, so those must be passed non-null. Example: 486 is 256+128+64+32+4+2,
     * so a null categoryName becomes empty and every numeric and boolean argument is replaced by
     * its default.
     */
    public Ringtone(String fileName, String categoryName, int categoryIndex, String locationOriginal, String locationFileSystem, long downloadId, boolean isRewarded, boolean isFavorite, boolean isDownloaded, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(fileName, (defaultsMask & 2) != 0 ? "" : categoryName, (defaultsMask & 4) != 0 ? 0 : categoryIndex, locationOriginal, locationFileSystem, (defaultsMask & 32) != 0 ? 0 : downloadId, (defaultsMask & 64) != 0 ? false : isRewarded, (defaultsMask & 128) != 0 ? false : isFavorite, (defaultsMask & 256) != 0 ? false : isDownloaded);
    }

    /**
     * Reads in writeToParcel's order. String.valueOf turns a null string from the parcel into the
     * text "null", so the non-null checks pass.
     */
    public Ringtone(Parcel parcel) {
        this(String.valueOf(parcel.readString()), String.valueOf(parcel.readString()), parcel.readInt(),
                String.valueOf(parcel.readString()), String.valueOf(parcel.readString()), parcel.readLong(),
                parcel.readByte() != 0, parcel.readByte() != 0, parcel.readByte() != 0);
        this.id = parcel.readInt();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ringtone)) {
            return false;
        }
        Ringtone ringtone = (Ringtone) other;
        // Returns false at the first differing field; id is not compared.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fileName, ringtone.fileName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.categoryName, ringtone.categoryName) || this.categoryIndex != ringtone.categoryIndex || !kotlin.jvm.internal.Intrinsics.areEqual(this.locationOriginal, ringtone.locationOriginal) || !kotlin.jvm.internal.Intrinsics.areEqual(this.locationFileSystem, ringtone.locationFileSystem) || this.downloadId != ringtone.downloadId || this.isRewarded != ringtone.isRewarded || this.isFavorite != ringtone.isFavorite || this.isDownloaded != ringtone.isDownloaded) {
            return false;
        }
        return true;
    }

    /**
     * Uses the usual multiply-by-31 chain in the same field order as equals, leaving out id so
     * that equal objects get equal hashes.
     */
    public int hashCode() {
        String str = this.fileName;
        int hashCode2 = (((((str != null ? str.hashCode() : 0) * 31
                + (this.categoryName != null ? categoryName.hashCode() : 0)) * 31
                + categoryIndex) * 31
                + (this.locationOriginal != null ? locationOriginal.hashCode() : 0)) * 31
                + (this.locationFileSystem != null ? locationFileSystem.hashCode() : 0)) * 31;
        long j2 = this.downloadId;
        // Folds the 64-bit downloadId into an int by XOR of its halves. Example: 0x100000001 XOR 1
        // is 0x100000000, whose int cast is 0.
        int i3 = (int)(j2 ^ (j2 >>> 32));
        int i4 = this.isRewarded ? 1 : 0;
        int i5 = (hashCode2 + i3) * 31 + i4;

        int i6 = this.isFavorite ? 1 : 0;

        int i7 = (i5 + i6) * 31;
        int i8 = this.isDownloaded ? 1 : 0;
        return i7 + i8;
    }

    public String toString() {
        return "Ringtone(fileName=" + this.fileName + ", categoryName=" + this.categoryName + ", categoryIndex=" + this.categoryIndex + ", locationOriginal=" + this.locationOriginal + ", locationFileSystem=" + this.locationFileSystem + ", downloadId=" + this.downloadId + ", isRewarded=" + this.isRewarded + ", isFavorite=" + this.isFavorite + ", isDownloaded=" + this.isDownloaded + ")";
    }
}
