/*
 * Callback contract for a single file download; every callback carries the sura and ayat numbers
 * so one listener can tell which verse's file an event concerns.
 */
package com.alverix.alquran.common.listeners;

import java.io.File;

import okhttp3.ResponseBody;

import retrofit2.Call;

public interface FileDownloadListener {
    void onDownloadSuccess(File file, int sura_no, int ayat_no);
    void onDownloadFailed(int statusCode, Throwable error, File file, int sura_no, int ayat_no);
    void onDownloadFailed(Call<ResponseBody> call, Throwable t, int sura_no, int ayat_no);
    void onDownloadProgress(double progress, double totalBytes, int sura_no, int ayat_no);
    void onDownloadCompleted(File file, int sura_no, int ayat_no);
}
