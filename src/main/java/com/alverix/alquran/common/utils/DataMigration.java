/*
 * Moves a sura's downloaded ayat audio files from one folder layout to another, one file per ayat.
 * startMigration reads the sura's ayats from the given AyatDao and, by qari id, hands them to one
 * of two copiers. Each copier builds a source and destination path per ayat through Utils, copies
 * the bytes, deletes the source once the copy is readable, and reports through the listener:
 * completion after the last ayat, failure at the first exception. setDataMigrationListener must be
 * called before startMigration for any callback to fire.
 */
package com.alverix.alquran.common.utils;

import android.content.Context;
import android.os.Build;

import com.alverix.alquran.common.model.Ayat;
import com.alverix.alquran.common.model.Sura;
import com.alverix.alquran.db.AlQuranDatabase;
import com.alverix.alquran.db.dao.AyatDao;
import com.alverix.alquran.db.dao.SuraDao;
import com.alverix.alquran.db.dao.SuraDownloadDao;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class DataMigration {
    private Context context;
    private SuraDao suraDao;
    private SuraDownloadDao suraDownloadDao;
    /**
     * Stays null until setDataMigrationListener is called, and each callback is skipped while it
     * is null; started is never called by this class.
     */
    private DataMigrationListener listener;
    private Utils utils;

    /**
     * Callbacks for one sura's migration; completed receives the sura, while both copiers pass
     * null to failed.
     */
    public interface DataMigrationListener {
        void started();
        void completed(Sura sura);
        void failed(Sura sura);
    }

    /**
     * Takes the DAOs from the AlQuranDatabase singleton and builds its own Utils, which supplies
     * every path and log line used below.
     */
    public DataMigration(Context context) {
        this.context = context;

        utils = new Utils(context);
        suraDao = AlQuranDatabase.getInstance(context).suraDao();
        suraDownloadDao = AlQuranDatabase.getInstance(context).suraDownloadDao();
    }

    public void startMigration(AyatDao ayatDao,Sura suraDetails,String targetFilePath, String qariID) {
        List<Ayat> ayatDetails = ayatDao.getAyatsBySuraNumber(suraDetails.getSuraNo());
        utils.printLog("showMigrationDialog","ayatDetails: " +ayatDetails.size());

        // Exactly "100" selects the Bangla copier; any other qari id goes to the Arabic one.
        if(qariID.equals("100")){
            takeBanglaFileBackup(ayatDetails,suraDetails,targetFilePath,qariID);
        }else{
            takeArabicFileBackup(ayatDetails,suraDetails,targetFilePath,qariID);
        }
    }

    /**
     * Copies each ayat with a non-zero id from the Utils Arabic ayat path to the matching
     * ...ForReactApp path. Ayats with id 0 are skipped, so if the last ayat has id 0, no
     * completion is reported.
     */
    private void takeArabicFileBackup(List<Ayat> ayatDetails,Sura suraDetails,String targetFilePath,String qariId) {
        if (ayatDetails != null && ayatDetails.size() > 0) {

            for (int i = 0; i < ayatDetails.size(); i++) {

                if (ayatDetails.get(i).getAyat_id() != 0) {

                    String targetAyatFileSource = utils.getSingleArabicAyatFilePath(qariId,"" + suraDetails.getSuraNo(), ayatDetails.get(i).getAyat_id());
                    File singleAyatFileSourcePath = new File(targetAyatFileSource);

                    try {

                        String previousAyatFilePath = utils.getSingleArabicAyatFilePathForReactApp(qariId,"" + suraDetails.getSuraNo(), ayatDetails.get(i).getAyat_id());
                        File previousAyatFile = new File(previousAyatFilePath);
                        // The same Utils method without an ayat id gives the destination folder,
                        // which is created first so that createNewFile has a parent.
                        File previousAyatFolderPath= new File(utils.getSingleArabicAyatFilePathForReactApp(qariId,"" + ayatDetails.get(i).getSura_no()));

                        if (!previousAyatFolderPath.exists()) {
                            previousAyatFolderPath.mkdirs();
                        }

                        if (!previousAyatFile.exists()) {
                            previousAyatFile.createNewFile();
                        }

                        // res is only logged: from API 29 it holds the byte count from
                        // FileUtils.copy, and below that it is 1 from copyFile.
                        long res;
                        // android.os.FileUtils.copy is only available from API 29
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            // copyFile reports failure as -1 instead of throwing. That result is
                            // raised here so it is handled like any other failed copy.
                            res = copyFile(singleAyatFileSourcePath, previousAyatFile);
                            if (res < 0) {
                                throw new IOException("Copy failed: " + targetAyatFileSource);
                            }
                        }else{
                            try (FileInputStream in = new FileInputStream(singleAyatFileSourcePath);
                                 FileOutputStream out = new FileOutputStream(previousAyatFile)) {
                                res = android.os.FileUtils.copy(in, out);
                            }
                        }

                        utils.printLog("showMigrationDialog","showMigrationDialog DataMigration: REturn value: "+res+"Source File Path: "+targetAyatFileSource);

                        // The destination was already created above, so this check mainly tests
                        // readability; the source is deleted only after it passes.
                        if (previousAyatFile.exists() && previousAyatFile.canRead()) {
                            utils.printLog("showMigrationDialog","showMigrationDialog DataMigration: REturn value: "+res+"New File Path: "+previousAyatFile.getAbsolutePath());
                            singleAyatFileSourcePath.delete();
                            // Completion is tied to the last index, not to a count of successful
                            // copies: with 7 ayats it fires at i == 6, and only when
                            // getBnAudioDownloadStatus() is not 2.
                            if(i == ayatDetails.size()-1){
                                if (suraDetails.getBnAudioDownloadStatus() != 2){
                                    if(listener != null) {
                                        listener.completed(suraDetails);
                                    }
                                }
                                utils.printLog("showMigrationDialog","DataMigration: Completed: qari id = "+qariId);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                        utils.printLog("showMigrationDialog","Data Migration Has Been Failed qari id = "+qariId);

                        // With a listener, failed(null) ends the migration at the first failing
                        // ayat; without one, nothing returns and the loop goes on to the next
                        // ayat.
                        if(listener != null) {
                            listener.failed(null);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same flow as the Arabic copier but for every ayat, with no id-0 skip. The file name comes
     * from getAyat_bn_audio_url, the source lies in a Bangla_Ayat subfolder of the Utils Bangla
     * directory, and the destination lies in the ...ForReact directory. Completion at the last
     * index has no download-status check.
     */
    private void takeBanglaFileBackup(List<Ayat> ayatDetails, Sura suraDetails, String targetFilePath, String qariId) {
        if(ayatDetails != null && ayatDetails.size() > 0 ){

            for (int i = 0; i <ayatDetails.size() ; i++) {
                String targetAyatFileSource = utils.fileDirectorySaveBanglaAyat(ayatDetails.get(i).getSura_no(),100) +"/Bangla_Ayat/"
                        +ayatDetails.get(i).getAyat_bn_audio_url();

                File singleAyatFileSourcePath = new File(targetAyatFileSource);

                try {

                    String previousAyatFilePath = utils.fileDirectorySaveBanglaAyatForReact(ayatDetails.get(i).getSura_no(),0) + "/"+
                            ayatDetails.get(i).getAyat_bn_audio_url();
                    File previousAyatFile = new File(previousAyatFilePath);
                    File previousAyatFolderPath= new File(utils.fileDirectorySaveBanglaAyatForReact(ayatDetails.get(i).getSura_no(),0));

                    if (!previousAyatFolderPath.exists()) {
                        previousAyatFolderPath.mkdirs();
                    }

                    if (!previousAyatFile.exists()) {
                        previousAyatFile.createNewFile();
                    }


                    long res;
                    // android.os.FileUtils.copy is only available from API 29
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                         res = copyFile(singleAyatFileSourcePath, previousAyatFile);
                         if (res < 0) {
                             throw new IOException("Copy failed: " + targetAyatFileSource);
                         }
                    }else{
                        try (FileInputStream in = new FileInputStream(singleAyatFileSourcePath);
                             FileOutputStream out = new FileOutputStream(previousAyatFile)) {
                            res = android.os.FileUtils.copy(in, out);
                        }

                    }

                    utils.printLog("showMigrationDialog","showMigrationDialog DataMigration: REturn value: "+res+"Source File Path: "+singleAyatFileSourcePath);

                    if (previousAyatFile.exists() && previousAyatFile.canRead()) {
                        utils.printLog("showMigrationDialog","showMigrationDialog DataMigration: REturn value: "+res+"New File Path: "+previousAyatFile.getAbsolutePath());
                        singleAyatFileSourcePath.delete();
                        if(i == ayatDetails.size()-1){
                            if(listener != null){
                                listener.completed(suraDetails);
                            }
                            utils.printLog("showMigrationDialog","DataMigration: Completed: ");
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    if(listener != null) {
                        listener.failed(null);
                        return;
                    }
                }

            }
        }
    }

    /**
     * Streams src into dst through a 1 KB buffer and returns 1 on success. Any Exception from
     * opening, reading, writing or closing is turned into -1, so the declared IOException does not
     * escape. Only failures outside the inner block, such as opening src, are logged.
     */
    public Long copyFile(File src, File dst) throws IOException {

        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } catch (Exception e) {
                return -1L;
            }
        }catch (Exception e){
            utils.printLog("showMigrationDialog","Data Migration Has Been Failed in copy file");
            return -1l;
        }
        return 1l;
    }

    public void setDataMigrationListener(DataMigrationListener listener) {
        this.listener = listener;
    }

}
