/*
 * Stand-in of the CSP SDK's dialog constants: names of the files the bio-random views log touch statistics to.
 */
package ru.ZalteVio.JCSP.tools.common.window;

public interface DialogConstants {
    String BIO_STAT_ABS_TIME_FILENAME = "bio_abs_time.txt";
    String BIO_STAT_ABS_X_FILENAME = "bio_abs_x.txt";
    String BIO_STAT_ABS_Y_FILENAME = "bio_abs_y.txt";
    String BIO_STAT_TIME_FILENAME = "bio_time.txt";
    String BIO_STAT_X_FILENAME = "bio_x.txt";
    String BIO_STAT_Y_FILENAME = "bio_y.txt";
    String BIO_STAT_STAT_INDENT_X_FILENAME = "bio_stat_indent_x.txt";
    String BIO_STAT_STAT_INDENT_Y_FILENAME = "bio_stat_indent_y.txt";
    String BIO_STAT_DYN_INDENT_X_FILENAME = "bio_dyn_indent_x.txt";
    String BIO_STAT_DYN_INDENT_Y_FILENAME = "bio_dyn_indent_y.txt";
}
