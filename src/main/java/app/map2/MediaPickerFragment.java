/*
 * A base activity that lets the user pick an image from the camera or gallery, or a PDF document,
 * and hands the result to the subclass as a File through onFilePicked. All four result launchers
 * are registered while the object is constructed, because androidx only allows registration before
 * the activity starts. A choice dialog leads to launchImageSource or launchDocumentPicker, which
 * record the requested name in fileName. Gallery and document results are then copied into the
 * app's .trakzee external files folder, while camera shots are written directly to captureFile.
 * fileName and captureFile carry state from a launch to its result callback.
 */
package app.map2;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import kotlin.jvm.functions.Function1;

import com.rmadeindia.rvms.bike.R;

import androidx.activity.result.contract.ActivityResultContracts.GetContent;
import androidx.activity.result.contract.ActivityResultContracts.OpenDocument;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.activity.result.contract.ActivityResultContracts.TakePicture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.filter.BaseActivity;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBinding;

import dialog.DialogHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class MediaPickerFragment<VB extends ViewBinding> extends BaseActivity<VB> {
    /**
     * Base name for the next saved file. It is set from the caller's filename on each launch and
     * replaced by the picked file's display name when one is found.
     */
    private String fileName;
    /**
     * The file the camera is told to write. TakePicture reports only success, so this field is how
     * its callback finds the photo.
     */
    private File captureFile;
    private final ActivityResultLauncher<String> cameraPermissionLauncher;
    private final ActivityResultLauncher<Uri> cameraLauncher;
    private final ActivityResultLauncher<String> galleryLauncher;
    private final ActivityResultLauncher<String[]> documentLauncher;

    static {
        new Companion(null);
    }

    public MediaPickerFragment(Function1<? super LayoutInflater, ? extends VB> inflate) {
        super(inflate);
        this.fileName = "";
        // On denial, the user gets a rationale with go-to-settings and cancel labels instead of
        // the camera.
        this.cameraPermissionLauncher = this.registerForActivityResult(new RequestPermission(), isGranted -> {
            if (isGranted) {
                this.launchCamera();
            } else {
                String title = this.getString(R.string.camera_permission);
                String message = this.getString(R.string.camera_permission_take_image);
                String positiveText = this.getString(R.string.go_to_settings);
                String negativeText = this.getString(R.string.cancel);
                this.showPermissionRationale(title, message, positiveText, negativeText);
            }
        });
        this.cameraLauncher = this.registerForActivityResult(new TakePicture(), success -> {
            // A cancelled capture reports false, and nothing is passed on.
            if (success) {
                File file = this.captureFile;
                if (file != null) {
                    this.onFilePicked(file, false);
                }
            }
        });
        this.galleryLauncher = this.registerForActivityResult(new GetContent(), uri -> {
            if (uri != null) {
                // Gallery picks count as images, so isDocument is false; document picks below pass
                // true.
                this.onFilePicked(this.copyUriToFile(uri), false);
            }
        });
        this.documentLauncher = this.registerForActivityResult(new OpenDocument(), uri -> {
            if (uri != null) {
                this.onFilePicked(this.copyUriToFile(uri), true);
            }
        });
    }

    private final void requestCameraPermission() {
        this.cameraPermissionLauncher.launch("android.permission.CAMERA");
    }

    private final File copyUriToFile(Uri uri) {
        try {
            ContentResolver contentResolver = this.getContentResolver();
            // The provider is queried only for the display name. A null cursor leaves fileName as
            // the caller's filename.
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                Throwable cause = null;
                try {
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    cursor.moveToFirst();
                    // The path part is cut first and then the last extension, so
                    // "docs/report.v2.pdf" becomes "report.v2.pdf" and then "report.v2". A name
                    // without a dot is kept whole.
                    String displayName = lastPathSegment(cursor.getString(nameIndex));
                    if (displayName != null) {
                        this.fileName = displayName;
                        int dotIndex = displayName.lastIndexOf('.');
                        if (dotIndex >= 0) {
                            this.fileName = displayName.substring(0, dotIndex);
                        }
                    }
                } catch (Throwable e) {
                    // Recording the error lets closeFinally keep it as the main exception if
                    // closing the cursor also fails.
                    cause = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, cause);
                }
            }

            File baseDir = this.getExternalFilesDir(".trakzee");
            // The extension comes from the MIME type, not the display name. With application/pdf
            // the example above is saved as report.v2.pdf; with an unlisted type it gets no
            // extension at all.
            File file = new File(baseDir, this.fileName + this.getFileExtension(uri));
            // The canonical path check rejects names that would resolve outside the folder, for
            // example through "..", before anything is written.
            if (baseDir != null && !file.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + file.getName());
            }
            InputStream inputStream = this.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                try {
                    this.copyStreamToFile(file, inputStream);
                } finally {
                    inputStream.close();
                }
            }

            return file;
        } catch (Throwable e) {
            // Checked IOExceptions leave this method as they are but undeclared, so the result
            // callbacks above receive the original exception.
            throw sneakyThrow(e);
        }
    }

    private static String lastPathSegment(String name) {
        return name == null ? null : name.substring(name.lastIndexOf('/') + 1);
    }

    private final void copyStreamToFile(File file, InputStream inputStream) throws FileNotFoundException {
        FileOutputStream outputStream = new FileOutputStream(file);
        Throwable cause = null;

        try {
            // Copies through an 8 KiB buffer until the input is exhausted. Opening
            // FileOutputStream without append truncates an existing file of the same name first.
            ByteStreamsKt.copyTo(inputStream, outputStream, 8 * 1024);
        } catch (Throwable e) {
            cause = e;
            throw e;
        } finally {
            CloseableKt.closeFinally(outputStream, cause);
        }

    }

    private final String getFileExtension(Uri uri) {
        ContentResolver resolver = this.getContentResolver();
        String type = resolver.getType(uri);
        if (type != null) {
            String extension;
            // The hashCode switch only picks a candidate, and the equals check confirms the exact
            // MIME type. Anything else, including image/jpg, falls through to the empty extension.
            switch (type.hashCode()) {
                case -1487394660:
                    if (type.equals("image/jpeg")) {
                        extension = ".jpeg";
                        return extension;
                    }
                    break;
                case -1248334925:
                    if (type.equals("application/pdf")) {
                        extension = ".pdf";
                        return extension;
                    }
                    break;
                case -879258763:
                    if (type.equals("image/png")) {
                        extension = ".png";
                        return extension;
                    }
            }
        }

        return "";
    }

    private final Uri createCaptureUri() {
        // Camera shots are named fileName plus .png, in the same folder the other picks use.
        File file = new File(this.getExternalFilesDir(".trakzee"), this.fileName + ".png");
        this.captureFile = file;
        Intrinsics.checkNotNull(this.captureFile);
        // The authority must match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile((Context)this, "com.rmadeindia.rvms.bike.provider", this.captureFile);
        return uri;
    }

    private final void launchDocumentPicker(String mimeType, String filename) {
        // Only PDFs are offered. The name set here is replaced by the document's own display name
        // when the provider reports one.
        this.fileName = filename;
        this.documentLauncher.launch(new String[]{"application/pdf"});
    }

    private final void launchImageSource(String filename, boolean useCamera) {
        this.fileName = filename;
        if (useCamera) {
            // Without the permission, the user sees an explanation first, and its button starts
            // the system permission request through cameraPermissionLauncher.
            if (this.hasPermission("android.permission.CAMERA")) {
                this.launchCamera();
            } else {
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                Context context = (Context)this;
                String title = this.getString(R.string.camera_permission);
                String message = this.getString(R.string.camera_permission_take_image);
                String buttonText = this.getString(R.string.enable);
                dialogHelper.showSingleButtonDialog(context, title, message, buttonText, true, new DialogHelper.SingleButtonListener() {
                    @Override
                    public void onClick() {
                        MediaPickerFragment.this.requestCameraPermission();
                    }
                });
            }
        } else {
            this.galleryLauncher.launch("image/*");
        }

    }

    // isDocument is true when the file came from the document picker
    public abstract void onFilePicked(File file, boolean isDocument);

    public final void showDocumentOrImageChooser(final String mimeType, final String filename) {
        String imageLabel = this.getString(R.string.image);
        String documentLabel = this.getString(R.string.document);
        final CharSequence[] options = new CharSequence[]{imageLabel, documentLabel};
        AlertDialog.Builder builder = new AlertDialog.Builder((Context)this);
        builder.setTitle((CharSequence)this.getString(R.string.select_document_or_image));
        // The dialog is not cancelable, so it closes only through Cancel or one of the options.
        builder.setCancelable(false);
        builder.setNegativeButton((CharSequence)this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.setItems(options, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                // which is the index into options: 0 is the image label, 1 the document label.
                switch (which) {
                    case 0:
                        MediaPickerFragment.this.showImageChooser(filename);
                        break;
                    case 1:
                        MediaPickerFragment.this.launchDocumentPicker(mimeType, filename);
                }

            }
        });
        builder.show();
    }

    public final void showImageChooser(final String filename) {
        String cameraLabel = this.getString(R.string.camera);
        String galleryLabel = this.getString(R.string.gallery);
        final CharSequence[] options = new CharSequence[]{cameraLabel, galleryLabel};
        AlertDialog.Builder builder = new AlertDialog.Builder((Context)this);
        builder.setTitle((CharSequence)this.getString(R.string.select_image));
        builder.setCancelable(false);
        builder.setNegativeButton((CharSequence)this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        builder.setItems(options, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        MediaPickerFragment.this.launchImageSource(filename, true);
                        break;
                    case 1:
                        MediaPickerFragment.this.launchImageSource(filename, false);
                }

            }
        });
        builder.show();
    }

    private final void launchCamera() {
        this.cameraLauncher.launch(this.createCaptureUri());
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

}
