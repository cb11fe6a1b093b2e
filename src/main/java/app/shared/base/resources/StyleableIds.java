/*
 * Holds fixed tables of integer attribute ids, each array paired with named int constants that
 * give positions inside it, so a caller can name an entry by its constant rather than by a bare
 * number. Every constant equals its own position, and each array lists its ids in ascending order;
 * inserting, removing or reordering an id shifts every later position and leaves the matching
 * constants pointing at the wrong entry. Not every position has a constant, and several ids recur
 * across arrays as separate copies. The int members are compile-time constants, so code that uses
 * them inlines their values and must be recompiled after any change here.
 */
package app.shared.base.resources;

/**
 * Attribute id arrays and the indices of their entries.
 */
public final class StyleableIds {
	/**
	 * The index constants are array positions, not ids; pairedAttrIds has two entries, so only 0
	 * and 1 are valid positions.
	 */
	public static final int pairedAttrIndex0 = 0;
	public static final int pairedAttrIndex1 = 1;
	/**
	 * Reading pairedAttrIds[pairedAttrIndex1] yields its second id, 2130969137; index 2 would
	 * throw ArrayIndexOutOfBoundsException on this two-element array.
	 */
	public static final int[] pairedAttrIds = {2130969136, 2130969137};

	/**
	 * elevatedViewAttrIds holds 13 ids at positions 0 to 12, but its constants stop at 11, so
	 * position 12 has no name; its last two ids are the same pair that makes up behaviorAttrIds.
	 */
	public static final int elevatedViewAttrIndex0 = 0;
	public static final int elevatedViewAttrIndex1 = 1;
	public static final int elevatedViewAttrIndex2 = 2;
	public static final int elevatedViewAttrIndex3 = 3;
	public static final int elevatedViewAttrIndex4 = 4;
	public static final int elevatedViewAttrIndex5 = 5;
	public static final int elevatedViewAttrIndex6 = 6;
	public static final int elevatedViewAttrIndex7 = 7;
	public static final int elevatedViewAttrIndex8 = 8;
	public static final int elevatedViewAttrIndex9 = 9;
	public static final int elevatedViewAttrIndex10 = 10;
	public static final int elevatedViewAttrIndex11 = 11;
	public static final int[] elevatedViewAttrIds = {16843840, 2130968650, 2130968661, 2130968662, 2130968663, 2130968664, 2130968665, 2130968667, 2130968668, 2130968669, 2130968992, 2130969341, 2130969344};

	/**
	 * shapeAttrIds has four ids, and each of its positions 0 to 3 has a constant.
	 */
	public static final int shapeAttrIndex0 = 0;
	public static final int shapeAttrIndex1 = 1;
	public static final int shapeAttrIndex2 = 2;
	public static final int shapeAttrIndex3 = 3;
	public static final int[] shapeAttrIds = {2130968643, 2130968644, 2130968645, 2130968646};

	/**
	 * All three positions of paddingAttrIds are named, and the array stays in ascending order even
	 * though it mixes ids of very different sizes.
	 */
	public static final int paddingAttrIndex0 = 0;
	public static final int paddingAttrIndex1 = 1;
	public static final int paddingAttrIndex2 = 2;
	public static final int[] paddingAttrIds = {16843017, 16843264, 2130968988};

	/**
	 * A one-entry array such as marginAttrIds or dialogAttrIds allows only position 0; any other
	 * index is out of bounds.
	 */
	public static final int marginAttrIndex0 = 0;
	public static final int[] marginAttrIds = {16843296};

	public static final int dialogAttrIndex0 = 0;
	public static final int[] dialogAttrIds = {2130969242};

	/**
	 * behaviorAttrIds is the two-id pair that also ends elevatedViewAttrIds and appears inside
	 * viewAttrIds, backgroundViewAttrIds and themeAttrIds; each of those is a separate literal, so
	 * editing an id here does not change the copies.
	 */
	public static final int behaviorAttrIndex0 = 0;
	public static final int behaviorAttrIndex1 = 1;
	public static final int[] behaviorAttrIds = {2130969341, 2130969344};

	/**
	 * cardAttrIds has eight ids and a constant for every position from 0 to 7.
	 */
	public static final int cardAttrIndex0 = 0;
	public static final int cardAttrIndex1 = 1;
	public static final int cardAttrIndex2 = 2;
	public static final int cardAttrIndex3 = 3;
	public static final int cardAttrIndex4 = 4;
	public static final int cardAttrIndex5 = 5;
	public static final int cardAttrIndex6 = 6;
	public static final int cardAttrIndex7 = 7;
	public static final int[] cardAttrIds = {16843039, 2130968608, 2130968627, 2130968647, 2130968650, 2130968651, 2130968893, 2130969208};

	/**
	 * rippleAttrIds starts with the same id, 16842804, as viewAttrIds and menuAttrIds, so in all
	 * three that id sits at position 0.
	 */
	public static final int rippleAttrIndex0 = 0;
	public static final int rippleAttrIndex1 = 1;
	public static final int rippleAttrIndex2 = 2;
	public static final int[] rippleAttrIds = {16842804, 2130968904, 2130968905};

	/**
	 * textAttrIds has seven named positions; its ids at positions 4 and 6 also sit at positions 1
	 * and 2 of imageAttrIds, so the same id is reached through different constants in each array.
	 */
	public static final int textAttrIndex0 = 0;
	public static final int textAttrIndex1 = 1;
	public static final int textAttrIndex2 = 2;
	public static final int textAttrIndex3 = 3;
	public static final int textAttrIndex4 = 4;
	public static final int textAttrIndex5 = 5;
	public static final int textAttrIndex6 = 6;
	public static final int[] textAttrIds = {2130968716, 2130968735, 2130968736, 2130968737, 2130969339, 2130969358, 2130969360};

	/**
	 * sizeAttrIds has two ids, both named, and shares none of them with fontAttrIds.
	 */
	public static final int sizeAttrIndex0 = 0;
	public static final int sizeAttrIndex1 = 1;
	public static final int[] sizeAttrIds = {2130968748, 2130968751};

	/**
	 * fontAttrIds position 1 holds the id that forms the whole of searchAttrIds, where its index
	 * is 0, so constants from one array cannot be reused on the other.
	 */
	public static final int fontAttrIndex0 = 0;
	public static final int fontAttrIndex1 = 1;
	public static final int fontAttrIndex2 = 2;
	public static final int[] fontAttrIds = {2130968749, 2130969202, 2130969340};

	/**
	 * colorAttrIds has two named positions; its first id is the single entry of stateAttrIds.
	 */
	public static final int colorAttrIndex0 = 0;
	public static final int colorAttrIndex1 = 1;
	public static final int[] colorAttrIds = {2130968659, 2130968660};

	/**
	 * stateAttrIds reaches that shared id with index 0, the same position it has in colorAttrIds.
	 */
	public static final int stateAttrIndex0 = 0;
	public static final int[] stateAttrIds = {2130968659};

	/**
	 * dimAttrIds has two ids, both named.
	 */
	public static final int dimAttrIndex0 = 0;
	public static final int dimAttrIndex1 = 1;
	public static final int[] dimAttrIds = {2130969058, 2130969143};

	/**
	 * viewAttrIds has 42 ids at positions 0 to 41; there is no constant for 38, which holds the
	 * second id of the behaviorAttrIds pair, so that entry has no named access here.
	 */
	public static final int viewAttrIndex0 = 0;
	public static final int viewAttrIndex1 = 1;
	public static final int viewAttrIndex2 = 2;
	public static final int viewAttrIndex3 = 3;
	public static final int viewAttrIndex4 = 4;
	public static final int viewAttrIndex5 = 5;
	public static final int viewAttrIndex6 = 6;
	public static final int viewAttrIndex7 = 7;
	public static final int viewAttrIndex8 = 8;
	public static final int viewAttrIndex9 = 9;
	public static final int viewAttrIndex10 = 10;
	public static final int viewAttrIndex11 = 11;
	public static final int viewAttrIndex12 = 12;
	public static final int viewAttrIndex13 = 13;
	public static final int viewAttrIndex14 = 14;
	public static final int viewAttrIndex15 = 15;
	public static final int viewAttrIndex16 = 16;
	public static final int viewAttrIndex17 = 17;
	public static final int viewAttrIndex18 = 18;
	public static final int viewAttrIndex19 = 19;
	public static final int viewAttrIndex20 = 20;
	public static final int viewAttrIndex21 = 21;
	public static final int viewAttrIndex22 = 22;
	public static final int viewAttrIndex23 = 23;
	public static final int viewAttrIndex24 = 24;
	public static final int viewAttrIndex25 = 25;
	public static final int viewAttrIndex26 = 26;
	public static final int viewAttrIndex27 = 27;
	public static final int viewAttrIndex28 = 28;
	public static final int viewAttrIndex29 = 29;
	public static final int viewAttrIndex30 = 30;
	public static final int viewAttrIndex31 = 31;
	public static final int viewAttrIndex32 = 32;
	public static final int viewAttrIndex33 = 33;
	public static final int viewAttrIndex34 = 34;
	public static final int viewAttrIndex35 = 35;
	public static final int viewAttrIndex36 = 36;
	public static final int viewAttrIndex37 = 37;
	public static final int viewAttrIndex39 = 39;
	public static final int viewAttrIndex40 = 40;
	public static final int viewAttrIndex41 = 41;
	/**
	 * With 42 entries the largest valid index is 41; direct access with 42 or more throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int[] viewAttrIds = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968717, 2130968718, 2130968721, 2130968722, 2130968724, 2130968725, 2130968726, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968739, 2130968740, 2130968741, 2130968743, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968906, 2130969003, 2130969015, 2130969020, 2130969322, 2130969341, 2130969344, 2130969351, 2130969467, 2130969472};

	/**
	 * backgroundViewAttrIds has 21 ids at positions 0 to 20; its constants skip 17 and 18, where
	 * the behaviorAttrIds pair sits, while 19 and 20 after them keep their absolute positions.
	 */
	public static final int backgroundViewAttrIndex0 = 0;
	public static final int backgroundViewAttrIndex1 = 1;
	public static final int backgroundViewAttrIndex2 = 2;
	public static final int backgroundViewAttrIndex3 = 3;
	public static final int backgroundViewAttrIndex4 = 4;
	public static final int backgroundViewAttrIndex5 = 5;
	public static final int backgroundViewAttrIndex6 = 6;
	public static final int backgroundViewAttrIndex7 = 7;
	public static final int backgroundViewAttrIndex8 = 8;
	public static final int backgroundViewAttrIndex9 = 9;
	public static final int backgroundViewAttrIndex10 = 10;
	public static final int backgroundViewAttrIndex11 = 11;
	public static final int backgroundViewAttrIndex12 = 12;
	public static final int backgroundViewAttrIndex13 = 13;
	public static final int backgroundViewAttrIndex14 = 14;
	public static final int backgroundViewAttrIndex15 = 15;
	public static final int backgroundViewAttrIndex16 = 16;
	public static final int backgroundViewAttrIndex19 = 19;
	public static final int backgroundViewAttrIndex20 = 20;
	public static final int[] backgroundViewAttrIds = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968650, 2130968651, 2130968820, 2130968893, 2130969014, 2130969016, 2130969017, 2130969018, 2130969021, 2130969022, 2130969322, 2130969341, 2130969344, 2130969388, 2130969389};

	/**
	 * slideAttrIds has a single id, so slideAttrIndex0 is its only valid position.
	 */
	public static final int slideAttrIndex0 = 0;
	public static final int[] slideAttrIds = {2130969468};

	/**
	 * drawerAttrIds has 16 ids at positions 0 to 15, but only 0 to 10, 12 and 14 are named;
	 * positions 11, 13 and 15 exist in the array without a constant.
	 */
	public static final int drawerAttrIndex0 = 0;
	public static final int drawerAttrIndex1 = 1;
	public static final int drawerAttrIndex2 = 2;
	public static final int drawerAttrIndex3 = 3;
	public static final int drawerAttrIndex4 = 4;
	public static final int drawerAttrIndex5 = 5;
	public static final int drawerAttrIndex6 = 6;
	public static final int drawerAttrIndex7 = 7;
	public static final int drawerAttrIndex8 = 8;
	public static final int drawerAttrIndex9 = 9;
	public static final int drawerAttrIndex10 = 10;
	public static final int drawerAttrIndex12 = 12;
	public static final int drawerAttrIndex14 = 14;
	public static final int[] drawerAttrIds = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968978, 2130968986, 2130969442, 2130969470};

	/**
	 * themeAttrIds is the largest table, 63 ids at positions 0 to 62; constants cover 0 to 52 and
	 * 55 to 62, leaving out 53 and 54, where the behaviorAttrIds pair sits.
	 */
	public static final int themeAttrIndex0 = 0;
	public static final int themeAttrIndex1 = 1;
	public static final int themeAttrIndex2 = 2;
	public static final int themeAttrIndex3 = 3;
	public static final int themeAttrIndex4 = 4;
	public static final int themeAttrIndex5 = 5;
	public static final int themeAttrIndex6 = 6;
	public static final int themeAttrIndex7 = 7;
	public static final int themeAttrIndex8 = 8;
	public static final int themeAttrIndex9 = 9;
	public static final int themeAttrIndex10 = 10;
	public static final int themeAttrIndex11 = 11;
	public static final int themeAttrIndex12 = 12;
	public static final int themeAttrIndex13 = 13;
	public static final int themeAttrIndex14 = 14;
	public static final int themeAttrIndex15 = 15;
	public static final int themeAttrIndex16 = 16;
	public static final int themeAttrIndex17 = 17;
	public static final int themeAttrIndex18 = 18;
	public static final int themeAttrIndex19 = 19;
	public static final int themeAttrIndex20 = 20;
	public static final int themeAttrIndex21 = 21;
	public static final int themeAttrIndex22 = 22;
	public static final int themeAttrIndex23 = 23;
	public static final int themeAttrIndex24 = 24;
	public static final int themeAttrIndex25 = 25;
	public static final int themeAttrIndex26 = 26;
	public static final int themeAttrIndex27 = 27;
	public static final int themeAttrIndex28 = 28;
	public static final int themeAttrIndex29 = 29;
	public static final int themeAttrIndex30 = 30;
	public static final int themeAttrIndex31 = 31;
	public static final int themeAttrIndex32 = 32;
	public static final int themeAttrIndex33 = 33;
	public static final int themeAttrIndex34 = 34;
	public static final int themeAttrIndex35 = 35;
	public static final int themeAttrIndex36 = 36;
	public static final int themeAttrIndex37 = 37;
	public static final int themeAttrIndex38 = 38;
	public static final int themeAttrIndex39 = 39;
	public static final int themeAttrIndex40 = 40;
	public static final int themeAttrIndex41 = 41;
	public static final int themeAttrIndex42 = 42;
	public static final int themeAttrIndex43 = 43;
	public static final int themeAttrIndex44 = 44;
	public static final int themeAttrIndex45 = 45;
	public static final int themeAttrIndex46 = 46;
	public static final int themeAttrIndex47 = 47;
	public static final int themeAttrIndex48 = 48;
	public static final int themeAttrIndex49 = 49;
	public static final int themeAttrIndex50 = 50;
	public static final int themeAttrIndex51 = 51;
	public static final int themeAttrIndex52 = 52;
	/**
	 * Constants after the gap keep absolute values, so themeAttrIndex55 is 55, not 53; removing
	 * the two unnamed ids would shift every id from here onward down by two.
	 */
	public static final int themeAttrIndex55 = 55;
	public static final int themeAttrIndex56 = 56;
	public static final int themeAttrIndex57 = 57;
	public static final int themeAttrIndex58 = 58;
	public static final int themeAttrIndex59 = 59;
	public static final int themeAttrIndex60 = 60;
	public static final int themeAttrIndex61 = 61;
	public static final int themeAttrIndex62 = 62;
	public static final int[] themeAttrIds = {16842766, 16842906, 16843088, 2130968676, 2130968677, 2130968678, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130968831, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968918, 2130968998, 2130968999, 2130969000, 2130969001, 2130969006, 2130969007, 2130969008, 2130969009, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969284, 2130969285, 2130969286, 2130969302, 2130969303, 2130969304, 2130969341, 2130969344, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969396, 2130969397, 2130969398};

	/**
	 * imageAttrIds has three ids, all named, two of which also appear in textAttrIds.
	 */
	public static final int imageAttrIndex0 = 0;
	public static final int imageAttrIndex1 = 1;
	public static final int imageAttrIndex2 = 2;
	public static final int[] imageAttrIds = {2130968715, 2130969339, 2130969360};

	/**
	 * progressAttrIds has ten ids at positions 0 to 9 but no constant for 0 or 5, so its first
	 * named position is 1, not 0.
	 */
	public static final int progressAttrIndex1 = 1;
	public static final int progressAttrIndex2 = 2;
	public static final int progressAttrIndex3 = 3;
	public static final int progressAttrIndex4 = 4;
	public static final int progressAttrIndex6 = 6;
	public static final int progressAttrIndex7 = 7;
	public static final int progressAttrIndex8 = 8;
	public static final int progressAttrIndex9 = 9;
	public static final int[] progressAttrIds = {16843277, 2130968844, 2130968845, 2130968846, 2130968847, 2130969247, 2130969312, 2130969559, 2130969560, 2130969561};

	/**
	 * spinnerAttrIds begins with the four ids found at positions 1 to 4 of backgroundViewAttrIds,
	 * but here they sit at 0 to 3, so constants from the two arrays are not interchangeable.
	 */
	public static final int spinnerAttrIndex0 = 0;
	public static final int spinnerAttrIndex1 = 1;
	public static final int spinnerAttrIndex2 = 2;
	public static final int spinnerAttrIndex3 = 3;
	public static final int spinnerAttrIndex4 = 4;
	public static final int spinnerAttrIndex5 = 5;
	public static final int spinnerAttrIndex6 = 6;
	public static final int spinnerAttrIndex7 = 7;
	public static final int spinnerAttrIndex8 = 8;
	public static final int spinnerAttrIndex9 = 9;
	public static final int[] spinnerAttrIds = {16843191, 16843192, 16843193, 16843194, 2130969042, 2130969051, 2130969052, 2130969059, 2130969060, 2130969064};

	/**
	 * buttonAttrIds and checkAttrIds hold identical ids in identical order, yet each is its own
	 * array object with its own constants.
	 */
	public static final int buttonAttrIndex0 = 0;
	public static final int buttonAttrIndex1 = 1;
	public static final int[] buttonAttrIds = {2130968700, 2130969535};

	public static final int checkAttrIndex0 = 0;
	public static final int checkAttrIndex1 = 1;
	public static final int[] checkAttrIds = {2130968700, 2130969535};

	/**
	 * tabAttrIds and menuAttrIds differ only at position 0; positions 1 and 2 hold the same ids in
	 * both.
	 */
	public static final int tabAttrIndex0 = 0;
	public static final int tabAttrIndex1 = 1;
	public static final int tabAttrIndex2 = 2;
	public static final int[] tabAttrIds = {16843958, 16844159, 2130969142};

	public static final int menuAttrIndex0 = 0;
	public static final int menuAttrIndex1 = 1;
	public static final int menuAttrIndex2 = 2;
	public static final int[] menuAttrIds = {16842804, 16844159, 2130969142};

	/**
	 * searchAttrIds has one id, which fontAttrIds holds at position 1.
	 */
	public static final int searchAttrIndex0 = 0;
	public static final int[] searchAttrIds = {2130969202};

	/**
	 * badgeAttrIds has one id, reachable only at index 0.
	 */
	public static final int badgeAttrIndex0 = 0;
	public static final int[] badgeAttrIds = {2130968666};

	/**
	 * chipAttrIds has ten ids and a constant for each position 0 to 9; its last index, 9, is one
	 * less than its length, as in every fully named table here.
	 */
	public static final int chipAttrIndex0 = 0;
	public static final int chipAttrIndex1 = 1;
	public static final int chipAttrIndex2 = 2;
	public static final int chipAttrIndex3 = 3;
	public static final int chipAttrIndex4 = 4;
	public static final int chipAttrIndex5 = 5;
	public static final int chipAttrIndex6 = 6;
	public static final int chipAttrIndex7 = 7;
	public static final int chipAttrIndex8 = 8;
	public static final int chipAttrIndex9 = 9;
	public static final int[] chipAttrIds = {2130968815, 2130968816, 2130968817, 2130968818, 2130968819, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825};
}
