package app.media;

/**
 * The colour palette of the text colour and outline colour carousels. Positions index the table
 * and values are ARGB colours: white to black in eleven greys, then five shades of eleven hues.
 */
public class TraceTable {
    public static final int[] COLORS = {
            0xFFFFFFFF, 0xFFE6E6E6, 0xFFCCCCCC, 0xFFB2B2B2, 0xFF999999, 0xFF808080,
            0xFF666666, 0xFF4D4D4D, 0xFF333333, 0xFF191919, 0xFF000000, 0xFFFFA5A5,
            0xFFFF5959, 0xFFFF0000, 0xFFBF0000, 0xFF7F0000, 0xFFFFD6A5, 0xFFFFB359,
            0xFFFF8B00, 0xFFBF6800, 0xFF7F4500, 0xFFF6FFA5, 0xFFEFFF59, 0xFFE7FF00,
            0xFFADBF00, 0xFF737F00, 0xFFC6FFA5, 0xFF95FF59, 0xFF5CFF00, 0xFF45BF00,
            0xFF2E7F00, 0xFFA5FFB5, 0xFF59FF77, 0xFF00FF2E, 0xFF00BF22, 0xFF007F17,
            0xFFA5FFE6, 0xFF59FFD1, 0xFF00FFB9, 0xFF00BF8B, 0xFF007F5C, 0xFFA5E6FF,
            0xFF59D1FF, 0xFF00B9FF, 0xFF008BBF, 0xFF005C7F, 0xFFA5B5FF, 0xFF5977FF,
            0xFF002EFF, 0xFF0022BF, 0xFF00177F, 0xFFC6A5FF, 0xFF9559FF, 0xFF5C00FF,
            0xFF4500BF, 0xFF2E007F, 0xFFF6A5FF, 0xFFEF59FF, 0xFFE700FF, 0xFFAD00BF,
            0xFF73007F, 0xFFFFA5D6, 0xFFFF59B3, 0xFFFF008B, 0xFFBF0068, 0xFF7F0045,
    };

    public static int count = COLORS.length;

    public static int valueAt(int position) {
        return COLORS[position];
    }
}
