/*
 * Holds one public static int per font name and nothing else; other code reads them by name.
 * Down the list the values rise, in the order in which the names sort as text. The fields are
 * not final, so they are not constant expressions and javac does not inline them into readers.
 */
package res;

public final class FontRes {
    public static int poppins_semi_bold = 2131296256;
}
