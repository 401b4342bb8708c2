package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;

/**
 * Stand-in for PdfViewPager's PDFViewPager (library not served): a ViewPager that pages through
 * a PDF file with a PDFPagerAdapter.
 */
public class PDFViewPager extends ViewPager {
    private PDFPagerAdapter ownAdapter;

    public PDFViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the PDF file at the given path.
     */
    public PDFViewPager(Context context, String pdfPath) {
        super(context);
        ownAdapter = new PDFPagerAdapter(context, pdfPath);
        setAdapter(ownAdapter);
    }

    /**
     * An adapter set in place of the one made from the path closes that one's file.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Here, replacing the adapter made from the path closes its file, while in the library the
        // caller closes the adapter itself.
        if (ownAdapter != null && adapter != ownAdapter) {
            ownAdapter.close();
            ownAdapter = null;
        }
        super.setAdapter(adapter);
    }
}
