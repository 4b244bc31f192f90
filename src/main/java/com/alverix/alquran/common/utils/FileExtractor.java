/*
 * Extracts zip archives in three ways: beside the zip file, from an open stream into a given
 * folder, and into a fixed bismillah folder, after which the zip is deleted. Every output path
 * passes through resolveInside. An entry whose canonical path leaves the target folder throws
 * IOException, which stops that extraction and makes it return false. getInstance keeps the first
 * Context it is given, and TAG and utils are static fields shared by all callers.
 */
package com.alverix.alquran.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileExtractor {

    private Context context;
    private static Utils utils;
    private static String TAG = "";
    private static FileExtractor instance;

    /**
     * Later calls ignore their Context and return the first instance.
     */
    public static FileExtractor getInstance(Context context) {
        if (instance == null) {
            instance = new FileExtractor(context);
            utils = new Utils(context);
        }
        return instance;
    }

    private FileExtractor(Context context) {
        TAG = getClass().getSimpleName();
        this.context = context;
        utils = new Utils(context);
    }

    /**
     * Writes each entry under the zip's parent folder and returns true once all entries are
     * written. Any IOException, including a rejected path, returns false and leaves files already
     * written in place; the zip itself is kept.
     */
    public boolean unpackZipFile(String sourceFilePath) {
        InputStream is = null;
        ZipInputStream zis = null;

        try {
            File file = new File(sourceFilePath);
            // Outside a Bangla_Ayat folder the path is kept as given; inside one it is made
            // absolute.
            String parentDir = file.getParentFile().getPath();
            if (parentDir.contains("Bangla_Ayat"))
                parentDir = file.getParentFile().getAbsolutePath();
            final String baseDir = parentDir;
            String filename;
            is = new FileInputStream(sourceFilePath);
            zis = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry ze;
            byte[] buffer = new byte[1024];
            int count;

            while ((ze = zis.getNextEntry()) != null) {
                filename = ze.getName();
                // Reset for each entry, because a nested entry below changes parentDir.
                parentDir = baseDir;

                // Need to create directories if not exists, or
                // it will generate an Exception...
                if (ze.isDirectory()) {
                    File fmd = resolveInside(baseDir, parentDir + "/" + filename);
                    fmd.mkdirs();
                    continue;
                }

                // For "a/b.mp3" outside Bangla_Ayat, b.mp3 is written to the zip's folder + "/a".
                // Only the first two path parts are used.
                if (filename.contains("/")) {
                    // Inside a Bangla_Ayat folder the first part is dropped instead, so "a/b.mp3"
                    // lands directly in the zip's folder.
                    String[] subs = filename.split("/");
                    if (!parentDir.contains("Bangla_Ayat"))
                        parentDir = baseDir + "/" + subs[0];

                    resolveInside(baseDir, parentDir).mkdirs();
                    filename = subs[1];
                }

                FileOutputStream fout = new FileOutputStream(resolveInside(baseDir, parentDir + "/" + filename));
                Log.d(TAG, "File extract target: " + parentDir + "/" + filename);

                try {
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                } finally {
                    fout.close();
                }
                zis.closeEntry();
            }

            // closeQuietly in finally closes zis again, which has no further effect on a
            // ZipInputStream.
            zis.close();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // If the ZipInputStream was never built, the raw file stream is closed instead.
            closeQuietly(zis != null ? zis : is);
        }

        return true;
    }

    /**
     * Extracts each entry into targetExtractPath under its own relative name. No folders are made
     * for file entries, so "a/b.mp3" succeeds only if a directory entry "a/" came earlier or the
     * folder already exists; otherwise FileOutputStream throws and the result is false. Closing
     * the ZipInputStream also closes the caller's stream.
     */
    public boolean unpackZipFileFromAsset(InputStream inputStream, String sourcefilePath, String targetExtractPath) {
        ZipInputStream zipInputStream = null;

        try {
            new File(sourcefilePath);
            String filename;
            zipInputStream = new ZipInputStream(new BufferedInputStream(inputStream));
            ZipEntry zipEntryStream;
            byte[] buffer = new byte[1024];
            int count;

            while ((zipEntryStream = zipInputStream.getNextEntry()) != null) {
                filename = zipEntryStream.getName();

                // Need to create directories if not exists, or
                // it will generate an Exception...
                if (zipEntryStream.isDirectory()) {
                    File fmd = resolveInside(targetExtractPath, targetExtractPath + "/" + filename);
                    fmd.mkdirs();
                    continue;
                }


                FileOutputStream fileOutputStream = new FileOutputStream(resolveInside(targetExtractPath, targetExtractPath + "/" + filename));
                Log.d(TAG, "File extract target: " + targetExtractPath + "/" + filename);

                try {
                    while ((count = zipInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, count);
                    }
                } finally {
                    fileOutputStream.close();
                }
                zipInputStream.closeEntry();
            }

            zipInputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(zipInputStream);
        }

        return true;
    }

    /**
     * Returns the result of unzipPackBismillahAudio, whose success includes deleting the zip. The
     * stream is closed in finally after that deletion.
     */
    public boolean unpackZipBismillahAudio(String sourceFilePath) {
        File sourceFile = new File(sourceFilePath);
        String targetFilePath = sourceFile.getPath();
        InputStream inputStream = null;

        try {
            inputStream = new FileInputStream(sourceFilePath);

            // The zip file is passed on and deleted after extraction.
            if (!unzipPackBismillahAudio(targetFilePath, inputStream))
                return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            closeQuietly(inputStream);
        }

        return true;
    }

    /**
     * Writes every file entry under the folder returned by FileUtils.createDir("bismillah"), then
     * deletes the zip at zipFilePath. On any IOException it returns false and the zip stays. is is
     * not closed here.
     */
    public boolean unzipPackBismillahAudio(String zipFilePath, InputStream is) {
        boolean outBoolean = false;

        byte[] buffer = new byte[1024];

        try {
            ZipInputStream zis = new ZipInputStream(is);
            ZipEntry zipEntry = zis.getNextEntry();

            int count = 1;
            while (zipEntry != null) {

                if (!zipEntry.isDirectory()) {

                    //get the zip file content
                    //if the zip entry lies in an extra folder, that folder has to be created first,
                    //otherwise opening the output stream fails with a file not found exception.
                    String localFilePath = zipEntry.getName();
                    File defaultDir = new File(FileUtils.getInstance(context).createDir("bismillah"));
                    File newFile = resolveInside(defaultDir.getPath(), defaultDir + "/" + localFilePath);
                    //******canonical path********//
                    String canPath = newFile.getCanonicalPath();
                    String fileName = canPath.substring(canPath.lastIndexOf("/") + 1);
                    canPath = canPath.substring(0, canPath.lastIndexOf("/"));
                    File canFile = new File(canPath);
                    canFile.mkdirs();
                    File file = new File(canPath, fileName);
                    file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(file);


                    // count only numbers the log lines. With count 1, a path containing
                    // app_Bismillah/Bismillah1/1.mp3 is logged and count becomes 2, so the next
                    // match must contain Bismillah2.
                    if (file.getAbsolutePath().contains("app_Bismillah/Bismillah" + count + "/1.mp3")) {
                        Utils.getInstance(context).printLog(TAG, "Qari" + count + " - Qari Audio URI FINAL____: " + file.getAbsolutePath());
                        count++;
                    }

                    Utils.getInstance(context).printLog("Qari" + count, "Qari Audio URI: " + file.getAbsolutePath());

                    int len;

                    try {
                        while ((len = zis.read(buffer)) > 0) {
                            fos.write(buffer, 0, len);
                        }
                    } finally {
                        fos.close();
                    }
                } else {
                    // A directory entry goes to mkdir by its bare name, which File resolves
                    // against the working directory.
                    String fileName = zipEntry.getName();
                    File fileFolder = new File(fileName);
                    fileFolder.mkdir();

                }
                zipEntry = zis.getNextEntry();
            }
            File fileDel = new File(zipFilePath);
            if (fileDel.exists()) {
                fileDel.delete();
            }

            outBoolean = true;

        } catch (IOException e) {
            e.printStackTrace();

            outBoolean = false;
        }
        return outBoolean;
    }

    /**
     * Accepts a target whose canonical path equals the base, or begins with the base plus a
     * separator, and returns the target as given. For base /data/x, /data/x/a.mp3 passes.
     * /data/x/../y resolves to /data/y and /data/xy lacks the separator, so both throw.
     */
    private static File resolveInside(String baseDir, String targetPath) throws IOException {
        File target = new File(targetPath);
        String basePath = new File(baseDir).getCanonicalPath();
        String canonicalTarget = target.getCanonicalPath();
        if (!canonicalTarget.equals(basePath)
                && !canonicalTarget.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("Zip entry is outside of the target directory: " + targetPath);
        }
        return target;
    }

    /**
     * Ignores null and swallows an IOException from close, so a finally block cannot replace the
     * method's result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

}
