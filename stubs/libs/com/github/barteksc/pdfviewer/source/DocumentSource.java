// Stand-in for AndroidPdfViewer's DocumentSource (com.github.barteksc:android-pdf-viewer, not served by the
// registries here): where a PDFView reads its document from.
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import java.io.IOException;

public interface DocumentSource {

    /** The document's bytes. */
    byte[] read(Context context) throws IOException;
}
