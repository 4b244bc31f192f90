/*
 * Downloads one remote file to a local path with Retrofit, resuming from the bytes already on
 * disk. downloadFileUsingRetrofit sets the target and the resume offset, then enqueues the
 * request. On a reply it starts a worker thread that runs writeResponseBodyToDisk. The callbacks
 * and the writer share sourceFile and previouslyDownloadedFileSize, so an instance handles one
 * download at a time. The listener gets progress while writing, then success and completion, or
 * failure and completion with null.
 */
package com.alverix.alquran.common.utils;

import android.content.Context;
import android.util.Log;

import com.alverix.alquran.common.retrofit.ApiInterface;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.SuraDownloadDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Downloads one file at a time. It resumes from the bytes already on disk by asking for a Range
 * and appending the part that arrives; a whole-file reply replaces the file.
 */
public class FileDownloader {

    private Context context;
    private SuraDownloadDao downloadDao;
    private Call<ResponseBody> call;
    private String sourceFile;
    /**
     * Public and static, so all instances share it; every constructor call sets it again to the
     * simple class name.
     */
    public static String TAG = "";
    /**
     * Assigned in onResponse, so it is null until the first reply arrives.
     */
    private Thread thread;
    private DownloadStateListener downloadStateListener;
    /**
     * Resume offset: the bytes already in the target file when the request was made, reset to 0
     * when the reply is not 206.
     */
    private long previouslyDownloadedFileSize = 0;

    public FileDownloader(Context context) {
        this.context = context;
        downloadDao = AlQuranDatabase.getInstance(context).suraDownloadDao();
        TAG = getClass().getSimpleName();
    }

    /**
     * Interrupts the writer thread and then cancels the call. Any exception is printed and
     * swallowed, including a NullPointerException when no reply has yet created the thread. The
     * result is false in every case.
     */
    public boolean cancelDownload() {
        try {
            Log.d(TAG, "cancelDownload Cancel: ");
            thread.interrupt();
            call.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void downloadFileUsingRetrofit(String fileUrl, String targetPath) {
        sourceFile = targetPath;
        previouslyDownloadedFileSize = 0;
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(Variables.AUDIO_BASE_URL)
                .build();

        ApiInterface downloadService = retrofit.create(ApiInterface.class);

        Map<String, String> headerMap = new HashMap<>();

        // An existing non-empty file sets the offset to its length, so a file of 5000 bytes asks
        // for bytes=5000-. A missing or empty file, or a null or blank path, starts at 0.
        if (targetPath != null && !targetPath.equals("")) {
            File file = new File(targetPath);
            if (file.exists() && file.length() > 0) {
                headerMap.put("Range", "bytes=" + file.length() + "-");
                previouslyDownloadedFileSize = file.length();
            } else {
                headerMap.put("Range", "bytes=" + 0 + "-");
                previouslyDownloadedFileSize = 0;
            }
        } else {
            headerMap.put("Range", "bytes=" + 0 + "-");
            previouslyDownloadedFileSize = 0;
        }

        // The Range value is rebuilt here from the offset computed above.
        call = downloadService.downloadFileStreaming("bytes=" + previouslyDownloadedFileSize + "-", fileUrl);

        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.d(TAG, "onResponsesuccess: ");
                // An HTTP error (e.g. 404) has no file to write: it fails like a network failure.
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code() + " " + fileUrl));
                    return;
                }
                // Without 206 Partial Content the body is the whole file, so it starts from zero.
                if (response.code() != 206) {
                    previouslyDownloadedFileSize = 0;
                }

                // The body is written on a new thread rather than in the callback, which Retrofit
                // runs on the main thread on Android. The thread is kept in a field so
                // cancelDownload can interrupt it.
                thread = new Thread(new Runnable() {

                    public void run() {
                        File file = writeResponseBodyToDisk(response.body());
                        // Success and completion are signalled when the write returned a file. A
                        // null result is a failure, followed by completion with no file.
                        if (file != null) {
                            Log.d(TAG, "file download was a success? " + file.getAbsolutePath());

                            if (downloadStateListener != null) {
                                downloadStateListener.onDownloadSuccess(file);
                                downloadStateListener.onDownloadCompleted(file);
                            }
                        } else if (downloadStateListener != null) {
                            downloadStateListener.onDownloadFailed(call, new IOException("Writing " + fileUrl + " failed"));
                            downloadStateListener.onDownloadCompleted(null);
                        }

                    }

                });

                thread.start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.d(TAG, "onFailurefailed: " + t.getMessage());

                if (downloadStateListener != null) {
                    downloadStateListener.onDownloadFailed(call, t);
                    downloadStateListener.onDownloadCompleted(null);
                }
            }
        });
    }

    /**
     * Returns the written file, or null on any IOException or NullPointerException.
     */
    private File writeResponseBodyToDisk(ResponseBody body) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        File file = new File(sourceFile);

        try {
            try {
                // The 2 KB buffer becomes 4 KB when available memory is at most 1000 MB and 8 KB
                // above that. It stays at 2 KB only for NaN, which fails both tests.
                byte[] fileReader = new byte[2048];

                double memSize = Utils.getInstance(context).getAvailableMemorySizeInMB();
                Log.d(TAG, "Available memory: " + memSize);

                if (memSize <= 1000) {
                    fileReader = new byte[1024 * 4];
                } else if (memSize > 1000) {
                    fileReader = new byte[1024 * 8];
                }

                // This is the length of this response alone, so a resumed download adds the offset
                // to get the whole size.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                // Append mode keeps the bytes already downloaded and adds the requested range
                // after them; a whole-file response overwrites the file instead.
                outputStream = new FileOutputStream(file, previouslyDownloadedFileSize > 0);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }
                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize + "\n" +
                            "read: " + read + "\n" +
                            "Previously downloaded: " + previouslyDownloadedFileSize + "\n" +
                            "Content length: " + fileSize);

                    // Progress counts the earlier bytes as well. With 5000 bytes on disk, a
                    // 5000-byte response and 2000 bytes read so far, it is 7000 / 10000 * 100 =
                    // 70.
                    double totalDownloaded = fileSizeDownloaded + previouslyDownloadedFileSize;
                    double fileProgress = totalDownloaded / (previouslyDownloadedFileSize + fileSize) * 100.0;
                    Log.d(TAG, "file download progress: " + fileProgress);

                    if (downloadStateListener != null) {
                        downloadStateListener.onDownloadProgress(fileProgress, totalDownloaded);
                    }
                }

                outputStream.flush();

                // If closing a stream in finally throws, that IOException replaces this return,
                // and the outer catch makes the result null.
                return file;

            } catch (IOException e) {
            } catch (NullPointerException e) {
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
        }

        return null;
    }

    public void setDownloadStateListener(DownloadStateListener downloadStateListener) {
        this.downloadStateListener = downloadStateListener;
    }

    /**
     * Progress, success and completion after a write run on the worker thread; failures reported
     * from onFailure run on Retrofit's callback thread. onDownloadProgress receives the percentage
     * and the total bytes on disk so far.
     */
    public interface DownloadStateListener {
        void onDownloadSuccess(File file);

        void onDownloadCompleted(File file);

        void onDownloadProgress(double progress, double fileSize);

        void onDownloadFailed(int resultCode, Throwable t, File file);

        void onDownloadFailed(Call<ResponseBody> call, Throwable t);
    }
}
