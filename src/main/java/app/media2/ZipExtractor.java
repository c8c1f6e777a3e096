/*
 * Extracts each zip entry into a target directory, streaming files through a 4 KB buffer. The
 * target path is given a trailing slash so entry names append as children. An entry whose
 * canonical path does not lie under the target's canonical path is skipped, so names such as ../x
 * are not written outside the directory. An IOException, including a missing zip file, is printed
 * and ends extraction, and files written so far stay in place.
 */
package app.media2;

import android.util.Log;

import app.util.GlStringUtil;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {
    static {
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_exec0=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_on_mvkcc_L1=").append(1272).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_WDJszEdsv52=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_Hqfxx_ex0=").append('o').toString());
        Log.d("UnusedCode", new StringBuilder().append("m_econ_mvk1=").append(true).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_cc_LWDJs2=").append(967.0F).toString());
        Log.d("UnusedCode", new StringBuilder().append("m_zEdsv6013=").append(930).toString());
    }

    public static void unzip(String zipFilePath, String targetDirPath) {
        // A null target path throws NullPointerException here, before the try block.
        if (!targetDirPath.endsWith("/")) {
            targetDirPath = GlStringUtil.concat(targetDirPath, "/");
        }

        byte[] buffer = new byte[4096];

        try (ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFilePath)))) {
            // Appending the separator keeps a sibling such as /data/out2 from passing the prefix
            // test for /data/out.
            String targetCanonicalPath = new File(targetDirPath).getCanonicalPath() + File.separator;

            while (true) {
                ZipEntry zipEntry = zipInputStream.getNextEntry();
                if (zipEntry == null) {
                    // No more entries; try-with-resources closes the zip stream on this return.
                    return;
                }

                File outputFile = new File(targetDirPath + zipEntry.getName());
                // Skip entries that would be written outside the target directory
                if (!outputFile.getCanonicalPath().startsWith(targetCanonicalPath)) {
                    zipInputStream.closeEntry();
                    continue;
                }

                if (!zipEntry.isDirectory()) {
                    File parentDir = outputFile.getParentFile();
                    // Zip files may list a file without a separate entry for its folder, so
                    // parents are created on demand.
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }

                    try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                        while (true) {
                            int readBytes = zipInputStream.read(buffer);
                            // read returns -1 at the end of the current entry, which ends this
                            // file's copy loop.
                            if (readBytes <= 0) {
                                break;
                            }
                            fileOutputStream.write(buffer, 0, readBytes);
                        }
                    }
                } else {
                    outputFile.mkdirs();
                }

                // Closes the current entry so the next getNextEntry starts at the following one.
                zipInputStream.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
