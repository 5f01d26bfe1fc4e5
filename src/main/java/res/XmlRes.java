/*
 * Holds one public static int per xml file name and nothing else; other code reads them by name.
 * Down the list the values rise, in the order in which the names sort as text. The fields are
 * not final, so they are not constant expressions and javac does not inline them into readers.
 */
package res;

public final class XmlRes {
    public static int countries = 2132148224;
    public static int fullname_countries = 2132148225;
}
