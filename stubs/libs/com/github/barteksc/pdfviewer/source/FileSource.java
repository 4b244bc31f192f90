// Stand-in for AndroidPdfViewer's FileSource (com.github.barteksc:android-pdf-viewer, not served by the
// registries here): a document read from a file.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileSource implements DocumentSource {

    private final File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public byte[] read(Context context) throws IOException {
        if (file == null) throw new IOException("no file");
        return Files.readAllBytes(file.toPath());
    }
}
