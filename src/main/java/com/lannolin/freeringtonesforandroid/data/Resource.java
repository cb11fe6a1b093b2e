/*
 * Immutable holder that pairs a Status with optional data and an optional message; there are no
 * setters, and instances come from the Companion factories, one per Status value. Status must not
 * be null, while data may be. Only error sets a message; every other factory leaves it null.
 */
package com.lannolin.freeringtonesforandroid.data;

public final class Resource<T> {
    private Status status;
    private T data;
    private String message;
    public static final Companion Companion = new Companion(null);

    public Resource(Status status, T data, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public final T getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final Status getStatus() {
        return status;
    }

    public enum Status {
        SUCCESS,
        ERROR,
        LOADING,
        PLAYING,
        COMPLETED
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a marker argument only to reach the private constructor; the single shared
         * Companion field is created through it with null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final <T> Resource<T> success(T data) {
            return new Resource<T>(Status.SUCCESS, data, null);
        }

        /**
         * The argument order here is message then data, while the Resource constructor takes data
         * before message.
         */
        public final <T> Resource<T> error(String message, T data) {
            return new Resource<T>(Status.ERROR, data, message);
        }

        public final <T> Resource<T> loading(T data) {
            return new Resource<T>(Status.LOADING, data, null);
        }

        public final <T> Resource<T> playing(T data) {
            return new Resource<T>(Status.PLAYING, data, null);
        }

        public final <T> Resource<T> completed(T data) {
            return new Resource<T>(Status.COMPLETED, data, null);
        }
    }
}
