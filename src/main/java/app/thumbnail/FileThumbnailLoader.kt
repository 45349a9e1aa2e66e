/*
 * Shows file previews in an ImageView through Glide, and every request uses circle-cropped default
 * options. The image, audio and video loaders each check the isThisPcThumbnailsShown setting. When
 * it is on, they load the real content with the type drawable as a thumbnail request, plus a
 * listener that switches the view to CENTER_CROP once the content is ready. When it is off, they
 * load only the type drawable. setFileTypeIcon needs no instance and picks a fixed icon from the
 * extension.
 */
package app.thumbnail

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.MyApplication
import app.accessibility.AppUtils
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import java.io.File
import java.util.Locale
import javax.inject.Inject

class FileThumbnailLoader(private val application: MyApplication) {

    /**
     * Shared by every request below, including the fallback drawable loads, so all results are
     * circle-cropped.
     */
    private val requestOptions = RequestOptions().circleCrop()
    @Inject
    lateinit var launcherSettings: LauncherSettings

    /**
     * Injection fills launcherSettings here, and since it is lateinit, any loader reading it
     * before this completes would throw.
     */
    init {
        (AppModule.getInjector(application) as FieldInjector).injectDependencies10(this)
    }

    companion object {
        @JvmStatic
        fun setFileTypeIcon(file: File, iconImageview: ImageView) {
            // Takes the substring from the last dot. With no dot, lastIndexOf gives -1, which is
            // clamped to 0, so the whole name is used: "archive.tar.gz" gives ".gz" and "README"
            // gives "README", which reaches the else branch.
            val extName = file.name.substring(file.name.lastIndexOf(".").coerceAtLeast(0))
            try {
                // The default-locale lowercase makes matching case-insensitive, so ".DOCX" matches
                // ".docx".
                val fileExtension = extName.lowercase(Locale.getDefault())
                // Any extension not listed, including names without a dot, shows the text-file
                // icon.
                when (fileExtension) {
                    ".pdf" -> AppUtils.loadImageRes(iconImageview, R.drawable.file_type_pdf)
                    ".ppt", ".pptx" -> AppUtils.loadImageRes(iconImageview, R.drawable.file_type_ppt)
                    ".xls", ".xlsx" -> AppUtils.loadImageRes(iconImageview, R.drawable.file_type_xls)
                    ".zip", ".rar", ".7z", ".tar", ".gz", ".zipx", ".iso" -> AppUtils.loadImageRes(iconImageview, R.drawable.file_type_zip)
                    ".doc", ".docx" -> AppUtils.loadImageRes(iconImageview, R.drawable.file_type_doc)
                    else -> AppUtils.loadImageRes(iconImageview, R.drawable.file_type_txt)
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The scale type changes only when the real image arrives, so the drawable thumbnail keeps the
     * view's existing scale type.
     */
    fun loadImageThumbnail(file: File, imageView: ImageView) {
        val thumbnailListener = ImageThumbnailListener(imageView)
        val defaultDrawableId = R.drawable.file_type_image
        val requestBuilder = Glide.with(application)
            .applyDefaultRequestOptions(requestOptions)
            .asDrawable()
            .load(file.toString())

        // When the flag is set, the thumbnail request shows the type drawable until the file
        // decodes; otherwise the file is not loaded at all.
        if (launcherSettings.getBoolean2("isThisPcThumbnailsShown", true)) {
            requestBuilder
                .thumbnail(
                    Glide.with(application)
                        .applyDefaultRequestOptions(requestOptions)
                        .load(defaultDrawableId)
                )
                .listener(thumbnailListener).load(file.toString())
                .into(imageView)
        } else {
            // Plain drawable load with no listener, so the view's scale type is left unchanged.
            Glide.with(application)
                .applyDefaultRequestOptions(requestOptions)
                .load(defaultDrawableId).into(imageView)
        }
    }

    fun loadAudioThumbnail(file: File, imageView: ImageView) {
        val thumbnailListener = AudioThumbnailListener(imageView)
        val defaultDrawableId = R.drawable.file_type_audio
        // The model is the album art URI that AppUtils derives for the file, not the file itself.
        val requestBuilder = Glide.with(application)
            .applyDefaultRequestOptions(requestOptions)
            .asDrawable()
            .load(AppUtils.getAlbumArtUri(application, file))

        if (launcherSettings.getBoolean2("isThisPcThumbnailsShown", true)) {
            requestBuilder
                .thumbnail(
                    Glide.with(application)
                        .applyDefaultRequestOptions(requestOptions)
                        .load(defaultDrawableId)
                )
                .listener(thumbnailListener)
                .load(AppUtils.getAlbumArtUri(application, file).toString())
                .into(imageView)
        } else {
            Glide.with(application)
                .applyDefaultRequestOptions(requestOptions)
                .load(defaultDrawableId).into(imageView)
        }
    }

    /**
     * Unlike the other loaders, this one also sets a placeholder, shown while the frame is
     * decoded.
     */
    fun loadVideoThumbnail(file: File, imageView: ImageView) {
        val thumbnailListener = VideoThumbnailListener(imageView)
        val defaultDrawableId = R.drawable.file_type_video
        // TARGET_FRAME is given in microseconds, so 7000000L asks for the frame 7 seconds into the
        // video.
        val videoRequestOptions = RequestOptions().placeholder(defaultDrawableId)
            .set(VideoDecoder.TARGET_FRAME, 7000000L)
        // The video options are applied over the defaults, so they combine with the circle crop
        // rather than replacing it.
        val requestBuilder = Glide.with(application)
            .applyDefaultRequestOptions(requestOptions)
            .asDrawable()
            .load(file.toString())
            .apply(videoRequestOptions)

        if (launcherSettings.getBoolean2("isThisPcThumbnailsShown", true)) {
            requestBuilder
                .thumbnail(
                    Glide.with(application)
                        .applyDefaultRequestOptions(requestOptions)
                        .load(defaultDrawableId)
                )
                .listener(thumbnailListener)
                .into(imageView)
        } else {
            // With thumbnails off, the placeholder and frame options go unused and only the
            // video-type drawable is shown.
            Glide.with(application)
                .applyDefaultRequestOptions(requestOptions)
                .load(defaultDrawableId)
                .into(imageView)
        }
    }


    /**
     * Attached only to the main request, not to the thumbnail request, so it reacts to the real
     * image alone.
     */
    private class ImageThumbnailListener(private val imageView: ImageView) :
        RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide carry on with its normal failure handling for the target.
            return false
        }

        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            // Runs before the target receives the drawable; returning false still lets Glide set
            // it on the view.
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return false
        }
    }

    private class AudioThumbnailListener(private val imageView: ImageView) :
        RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return false
        }
    }

    private class VideoThumbnailListener(private val imageView: ImageView) :
        RequestListener<Drawable> {

        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            // CENTER_CROP fills the view with the frame, trimming whatever does not match its
            // aspect ratio.
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return false
        }
    }

}
