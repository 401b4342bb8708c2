// Stand-in for PdfViewPager's PDF error handler interface (library not served), under the name the
// app's SilentPdfErrorListener copy implements: told of each error met while opening or drawing a PDF.
package unnamed;

public interface PdfErrorListener {
    void onPdfError(Throwable error);
}
