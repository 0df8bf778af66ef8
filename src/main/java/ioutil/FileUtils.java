/*
 * Returns a file's name cut at its last dot, so "a.tar.gz" gives "a.tar", or the whole name when
 * it has no dot.
 */
package ioutil;

import checks.Intrinsics;
import text.StringUtil;

import java.io.File;

abstract class FileUtils extends FilePathBase {

    public static String getNameWithoutExtension(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "name");
        return StringUtil.substringBeforeLast(name, '.', name);
    }
}
