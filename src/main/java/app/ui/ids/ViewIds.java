/*
 * Holds fixed int identifiers under view-related names, one constant per name, for code that needs
 * to refer to those views by number.
 */
package app.ui.ids;

/**
 * Each field is static final with a constant initializer, so it is a compile-time constant. Javac
 * copies the value into every class that reads it, so changing a value means recompiling those
 * classes.
 */
public final class ViewIds {
    public static final int action_container = 0x7f09000e;
    public static final int action_divider = 0x7f090010;
    public static final int action_image = 0x7f090011;
    public static final int action_text = 0x7f090017;
    public static final int actions = 0x7f090019;
    public static final int async = 0x7f090021;
    public static final int blocking = 0x7f090027;
    public static final int chronometer = 0x7f090030;
    public static final int dataBinding = 0x7f09003d;
    public static final int forever = 0x7f090062;
    public static final int icon = 0x7f09006e;
    public static final int icon_group = 0x7f09006f;
    public static final int info = 0x7f090074;
    public static final int italic = 0x7f090078;
    public static final int line1 = 0x7f09007e;
    public static final int line3 = 0x7f09007f;
    public static final int normal = 0x7f090096;
    public static final int notification_background = 0x7f090097;
    public static final int notification_main_column = 0x7f090098;
    public static final int notification_main_column_container = 0x7f090099;
    public static final int right_icon = 0x7f0900bd;
    public static final int right_side = 0x7f0900be;
    public static final int text = 0x7f0900f8;
    public static final int text2 = 0x7f0900f9;
    public static final int time = 0x7f090102;
    public static final int title = 0x7f090103;
}
