// Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc:android-pdf-viewer, not served by the registries
// here): a plain view, not a renderer. Its Configurator opens the document, reads its page count (the page
// objects of an uncompressed PDF) and shows the default page; getPageCount and getCurrentPage report them.
// Zoom is kept as a number only.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.source.DocumentSource;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Renders nothing: load reads the document and counts its pages synchronously, unlike the
 * library's background loading, and a failure is only logged.
 */
public class PDFView extends View {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private int pageCount;
    private int currentPage;
    private float minZoom = 1f;
    private float midZoom = 1.75f;
    private float maxZoom = 3f;
    private float zoom = 1f;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromSource(DocumentSource documentSource) {
        return new Configurator(documentSource);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public float getZoom() {
        return zoom;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public void setMidZoom(float midZoom) {
        this.midZoom = midZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * Jumps straight to the clamped scale, ignoring centerX and centerY; the library animates the
     * zoom about that point.
     */
    public void zoomWithAnimation(float centerX, float centerY, float scale) {
        zoom = Math.max(minZoom, Math.min(maxZoom, scale));
        invalidate();
    }

    public void resetZoom() {
        zoom = minZoom;
        invalidate();
    }

    private void load(DocumentSource source, int defaultPage) {
        pageCount = 0;
        currentPage = 0;
        try {
            Matcher pages = PAGE_OBJECT.matcher(new String(source.read(getContext()), StandardCharsets.ISO_8859_1));
            while (pages.find()) pageCount++;
            if (pageCount == 0) throw new IOException("no pages");
            currentPage = Math.max(0, Math.min(defaultPage, pageCount - 1));
        } catch (IOException e) {
            Log.e("PDFView", "load pdf error", e);
        }
        invalidate();
    }

    public class Configurator {
        private final DocumentSource documentSource;
        private int defaultPage = 0;

        private Configurator(DocumentSource documentSource) {
            this.documentSource = documentSource;
        }

        /**
         * Ignored here, as is every option but defaultPage; the library applies them.
         */
        public Configurator enableSwipe(boolean enableSwipe) {
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            PDFView.this.load(documentSource, defaultPage);
        }
    }
}
