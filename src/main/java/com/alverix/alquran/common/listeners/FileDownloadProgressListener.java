/*
 * Single callback reporting progress for one verse's two files, with per-file done flags.
 */
package com.alverix.alquran.common.listeners;

public interface FileDownloadProgressListener {
    void onProgressChanged(int sura_no, int ayat_no, String arUrl, String bnUrl,boolean arFileDownloaded, boolean bnFileDownloaded, int totalFileDownloaded, double progress);
}
