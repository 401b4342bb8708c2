/*
 * Shows an energy report as a PDF and lets the user save, open or share it as PDF or CSV. onCreate
 * reads two download paths from the intent, initView turns them into full addresses and starts a
 * PDF download that also feeds the in-page viewer. Each download runs on its own worker thread and
 * records its outcome in a volatile flag. Tapping headerLayout or contentLayout starts a fresh PDF
 * or CSV download and opens a bottom popup at once. The popup callback goes through afterSave, so
 * a tap waits for the running download before the flag is read.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.core.content.FileProvider;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomDownLoadPopup;
import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;
import com.valroto.foxcloud.utils.FileUtils;
import com.lxj.xpopup.core.BasePopupView;

import es.voghdev.pdfviewpager.library.PDFViewPager;

import java.io.File;

import unnamed.EnergyReportBinding;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class EnergyReportViewActivity extends BaseTopBarActivity<EnergyReportBinding, ReportViewModel> {
    private String tableDownloadUrl;
    private String tablePdfDownloadUrl;
    /**
     * pdfUrl and csvUrl are the full download addresses built in initView. pdfPath and csvPath are
     * relative paths such as "EnergyReportPDF/report.pdf", resolved against the public Downloads
     * folder for saving and sharing, and against the external cache directory for the viewer.
     */
    private String pdfUrl;
    private String pdfPath;
    private final String pdfFileName = "report.pdf";
    private String csvUrl;
    private String csvPath;
    private final String csvFileName = "report.csv";
    private final String PDF = "EnergyReportPDF";
    private final String CSV = "EnergyReportCSV";
    /**
     * Volatile because worker threads write these flags and popup callbacks read them on the UI
     * thread; each new download overwrites the result of the previous one.
     */
    private volatile boolean isSavePdf = false;
    private volatile boolean isSaveCsv = false;
    /**
     * Replaced on every download request, so afterSave always sees the most recent thread.
     */
    private volatile Thread pdfSaveThread;
    private volatile Thread csvSaveThread;
    private PDFViewPager pdfViewPager;
    private PDFPagerAdapter adapter;

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_energy_report_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must be read before initView, which appends them to the fixed host prefix to
        // build the download addresses.
        tablePdfDownloadUrl = getIntent().getStringExtra("tablePdfDownloadUrl");
        tableDownloadUrl = getIntent().getStringExtra("tableDownloadUrl");
        initView();
        initListener();

    }

    private void initListener() {
        // Tapping exportIcon only closes the screen.
        binding.exportIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CSV download runs on its own thread and is not awaited. A tap in the popup
                // waits for that save to finish before the callback reads isSaveCsv.
                saveCSVoLocal();
                BasePopupView csvPop = new CustomBottomDownLoadPopup(mContext, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + csvPath, new CustomBottomDownLoadPopup.ICallback() {
                    @Override
                    public void clickCallBack(String data) {
                        // On the re-run posted by afterSave the thread is no longer alive, so the
                        // second pass falls through to the flag check below.
                        if (afterSave(csvSaveThread, () -> clickCallBack(data))) {
                            return;
                        }
                        if (isSaveCsv) {//这个是为了防止文件保存失败就去打开文件
                            if (data.equals("download")) {
                                // Passes "/EnergyReportCSV"; openFolder turns it into the
                                // Downloads subfolder URI that saveCSVoLocal wrote to.
                                openFolder(mContext, "/" + CSV);
                            } else if (data.equals("share")) {
                                try {
                                    // Same folder and file name that saveCSVoLocal writes, so
                                    // sharing sends the file that was just downloaded.
                                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + CSV, csvFileName);
                                    // The authority string has to match a FileProvider declared in
                                    // the app manifest, and that provider's paths must cover this
                                    // Downloads subfolder, or getUriForFile throws and the catch
                                    // below swallows the error.
                                    Uri uri = FileProvider.getUriForFile(mContext, "com.valroto.foxapp.two.fileProvider", file);

                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    // Lets the app picked in the chooser read the content URI
                                    // without holding storage permission of its own.
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    shareIntent.setType("*/*");
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                                    startActivity(Intent.createChooser(shareIntent, getString(R.string.report_share)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            ToastUtils.showLong(mContext.getString(R.string.report_saved_failed));
                        }
                    }
                });
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasShadowBg = true;
                popupInfo.hasBlurBg = false;
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                csvPop.popupInfo = popupInfo;
                csvPop.show();
            }
        });
        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示模态对话框
                savePDFToLocal(false);
                // Unlike the CSV popup, savePDFToLocal(false) refreshes the saved copy in
                // Downloads but leaves the viewer unchanged.
                BasePopupView pdfPop = new CustomBottomDownLoadPopup(mContext, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + pdfPath, new CustomBottomDownLoadPopup.ICallback() {
                    @SuppressLint("IntentReset")
                    @Override
                    public void clickCallBack(String data) {
                        if (afterSave(pdfSaveThread, () -> clickCallBack(data))) {
                            return;
                        }
                        if (isSavePdf) {//这个是为了防止文件保存失败就去打开文件
                            if (data.equals("download")) {
                                try {
                                    openFolder(mContext, "/" + PDF);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                            } else if (data.equals("share")) {
                                try {
                                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + PDF, pdfFileName);
                                    Uri uri = FileProvider.getUriForFile(mContext, "com.valroto.foxapp.two.fileProvider", file);

                                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    shareIntent.setType("application/pdf");
                                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

                                    startActivity(Intent.createChooser(shareIntent, getString(R.string.report_share)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            ToastUtils.showLong(mContext.getString(R.string.report_saved_failed));
                        }

                    }
                });
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.hasShadowBg = false;
                popupInfo.hasBlurBg = false;
                // With touch-outside and back-press dismissal off, the popup closes only through
                // its own controls.
                popupInfo.isDismissOnTouchOutside = false;
                popupInfo.isDismissOnBackPressed = false;
                popupInfo.navigationBarColor = mContext.getColor(R.color.transparent);
                pdfPop.popupInfo = popupInfo;
                pdfPop.show();
            }
        });
    }

    private void initView() {
        // For example, a tablePdfDownloadUrl of "/r/42.pdf" becomes the host prefix followed by
        // "/r/42.pdf".
        pdfUrl = "https://www.report-portal.example" + tablePdfDownloadUrl;
        pdfPath = PDF + "/" + pdfFileName;
        csvUrl = "https://www.report-portal.example" + tableDownloadUrl;
        csvPath = CSV + "/" + csvFileName;
        // Downloads the PDF once at start-up with the viewer enabled, so the report appears
        // without a tap.
        savePDFToLocal(true);
    }

    /**
     * Runs the tap once the running save has finished. Returns false when no save is running.
     */
    private boolean afterSave(Thread saving, Runnable tap) {
        // With no thread, or one that has already finished, the caller runs its logic at once.
        if (saving == null || !saving.isAlive()) {
            return false;
        }
        new Thread(() -> {
            try {
                // join blocks only this helper thread, never the UI thread; if the helper is
                // interrupted, the tap is dropped.
                saving.join();
            } catch (InterruptedException e) {
                return;
            }
            // Back on the UI thread, because the callback shows toasts and starts activities.
            runOnUiThread(tap);
        }).start();
        return true;
    }

    private void saveCSVoLocal() {
        csvSaveThread = new Thread() {
            @Override
            public void run() {
                super.run();
                File file1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + CSV);
                // mkdirs creates any missing parent folders, so the Downloads subfolder exists
                // before the file is written.
                if (!file1.exists()) {
                    file1.mkdirs();
                }
                File csvFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + CSV, csvFileName);
                try {
                    FileUtils.saveFileFromUriToDownload(csvUrl, csvFile);
                    // A thrown exception leaves the flag false, so the popup shows the failure
                    // toast instead of opening or sharing a file that is missing.
                    isSaveCsv = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    isSaveCsv = false;
                    ToastUtils.showLong(mContext.getString(R.string.report_saved_failed));
                }
            }
        };
        csvSaveThread.start();

    }

    private void savePDFToLocal(boolean isShow) {
        pdfSaveThread = new Thread() {
            @Override
            public void run() {
                super.run();
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + PDF);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File pdfFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + PDF, pdfFileName);
                try {
                    FileUtils.saveFileFromUriToDownload(pdfUrl, pdfFile);
                    isSavePdf = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    isSavePdf = false;
                    ToastUtils.showLong(mContext.getString(R.string.report_saved_failed));
                }
                // Runs whether or not the Downloads save succeeded; the viewer gets its own copy
                // from a second download.
                if (isShow) {
                    File file1 = new File(getExternalCacheDir() + "/" + PDF);
                    if (!file1.exists()) {
                        file1.mkdirs();
                    }
                    // showPdf reads getExternalCacheDir() plus pdfPath, and the folder for that
                    // path is created just above.
                    FileUtils.saveFileFromUri(mContext, pdfUrl, pdfPath);
                    showPdf();
                }
            }
        };
        pdfSaveThread.start();


    }

    private void showPdf() {
        try {
            // Posted to the UI thread because showPdf is called from the download thread and
            // changes views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pdfViewPager = new PDFViewPager(mContext, getExternalCacheDir() + "/" + pdfPath);

                    // Gives the new pager the id of the pdfPager placeholder from the layout.
                    pdfViewPager.setId(binding.pdfPager.getId());
                    adapter = new PDFPagerAdapter(mContext, getExternalCacheDir() + "/" + pdfPath);
                    pdfViewPager.setAdapter(adapter);
                    // Clears whatever the container held before, so each call leaves exactly one
                    // viewer in it.
                    binding.chartContainer.removeAllViewsInLayout();
                    binding.chartContainer.addView(pdfViewPager);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the viewer only exists once the PDF has been loaded
        if (pdfViewPager != null) {
            ((PDFPagerAdapter) pdfViewPager.getAdapter()).close();
        }

    }

    public void openFolder(Context context, String folderName) {
        // For example, "/EnergyReportPDF" becomes "%2fEnergyReportPDF", giving a document URI for
        // Download/EnergyReportPDF on primary storage.
        String encodedFolder = folderName.replace("/", "%2f");
        Uri selectedUri = Uri.parse("content://com.android.externalstorage.documents/document/primary:Download" + encodedFolder);
        // EXTRA_INITIAL_URI requires API 26; below that, no intent is sent and the method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0及以上
            Intent photoPickerIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
            // NEW_TASK allows this method to start the picker from a Context that is not an
            // Activity.
            photoPickerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            photoPickerIntent.setType("*/*");
            photoPickerIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, selectedUri);
            context.startActivity(photoPickerIntent);
        }
    }

    @Override
    public ReportViewModel initViewModel() {
        // Built directly, not through ViewModelProvider like the other screens, so a new instance
        // is created on each call.
        return new ReportViewModel(getApplication(), this);
    }
}
