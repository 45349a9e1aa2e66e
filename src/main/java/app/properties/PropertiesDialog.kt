/*
 * Shows a Properties dialog for files picked in a ThisPC activity. It has a General tab with name,
 * type, location, size, dates and Hidden and Read-only boxes, and a Details tab with image
 * dimensions or audio and video metadata. The init block sorts the selection into at most one of
 * five kinds: single file, single folder, only files, multiple folders or mixed. onCreate and
 * populateDetails both branch on that kind to fill the two tabs. The count, size and date fields
 * are plain shared state: scanTargetFiles fills them while walking the selected trees, then posts
 * a StatsApplier to the UI thread so the views can read them.
 */
package app.properties

import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentUris
import android.content.DialogInterface
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.BitmapFactory
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.BaseColumns
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import app.accessibility.AppUtils
import app.filemanager.ActionClickListener
import app.filemanager.CancelClickListener
import app.files.ops.StatsApplier
import app.iap.ui.ButtonClickListener
import app.settings2.ClickDispatcher
import widgets.ToolbarClickListener

import com.bumptech.glide.Glide
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.thispc.ThisPC

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.attribute.BasicFileAttributes
import java.util.ArrayList
import java.util.Stack

class PropertiesDialog(@JvmField val activity: ThisPC, @JvmField val targetFiles: ArrayList<File>) : Dialog(activity) {

    /**
     * Hold the earliest and latest creation and modification dates, as strings. scanTargetFiles
     * sets them from AppUtils.getEarliestDate and getLatestDate; until then they are empty.
     */
    var createdMin: String = ""
    var createdMax: String = ""
    var modifiedMin: String = ""
    var modifiedMax: String = ""

    lateinit var createdDetailsText: TextView
    lateinit var modifiedDetailsText: TextView
    lateinit var fileTypeDetailsText: TextView

    lateinit var musicDetailsView: LinearLayout
    lateinit var videoDetailsView: LinearLayout

    lateinit var imageDetailsView: LinearLayout
    lateinit var dimensionsText: TextView
    lateinit var widthText: TextView
    lateinit var heightText: TextView
    lateinit var nameText: TextView
    lateinit var typeDetailsText: TextView
    lateinit var folderPathText: TextView
    lateinit var sizeDetailsText: TextView

    @JvmField
    var isMixedSelection = false
    var isGeneralPage = false
    @JvmField
    var isLoaded = false

    lateinit var generalView: View
    lateinit var detailsView: View

    /**
     * Selection flags, set once in the init block. After init at most one of the five
     * single/only/multiple/mixed flags is true, and the branches in onCreate and populateDetails
     * rely on that.
     */
    var hasFiles: Boolean = false
    var hasFolders: Boolean = false
    var singleFileSelected: Boolean = false
    var onlyFilesSelected: Boolean = false
    var singleFolderSelected: Boolean = false
    var multipleFoldersSelected: Boolean = false
    var mixedSelection: Boolean = false

    /**
     * Totals across the whole selection, including nested contents. scanTargetFiles only adds to
     * them and never resets them, so they are correct only if they start at zero.
     */
    var totalSize: Long = 0
    var fileCount = 0
    var folderCount = 0

    @JvmField
    var hiddenBox: CheckBox? = null
    /**
     * Starting states of the two check boxes, read from the file in onCreate. readable is set to
     * true when the file cannot be written, and it drives the Read-only box.
     */
    var hidden: Boolean = false
    var readable: Boolean = false
    lateinit var fileTypeText: TextView
    var readOnlyBox: CheckBox? = null
    var containsText: TextView? = null
    var createdText: TextView? = null
    lateinit var applyButton: TextView
    lateinit var titleText: TextView
    lateinit var titleIcon: ImageView
    lateinit var typeIcon: ImageView
    @JvmField
    var fileNameEdit: EditText? = null
    var locationText: TextView? = null
    var sizeText: TextView? = null
    var containsLayout: LinearLayout? = null
    var createdLayout: LinearLayout? = null

    lateinit var detailsTitle: TextView
    lateinit var generalTitle: TextView

    /** The two tab titles, as the Details tab's listener reads them. */
    @JvmField
    var detailsTab: View? = null
    @JvmField
    var generalTab: View? = null

    /**
     * Empty text that the size field shows when a single item is opened in onCreate.
     */
    val placeholder = ""


    /**
     * A thread that counts the files and folders of the selection, sums their size
     * and collects their dates.
     * Start this thread using Thread(statsThread).start()
     */
    val statsThread = Thread(
        StatsLoader(targetFiles,this, activity)
    )






    init {
        // Work out what kind of selection this is.
        if(targetFiles.size==1){
                onlyFilesSelected = false
            if (targetFiles[0].isDirectory) {
                singleFolderSelected = true
                singleFileSelected=false
            } else {
                singleFileSelected = true
                singleFolderSelected=false
            }
        }else {
            // The loop stops as soon as it has seen both a file and a directory, because the
            // selection is then mixed whatever follows. For example, [a.txt, dir, b.txt] sets
            // hasFiles at a.txt, then hasFolders at dir and breaks, so b.txt is never checked.
            singleFolderSelected=false
            for(file in targetFiles){
                if(file.isDirectory){
                    hasFolders = true
                if(hasFiles) {
                    break
                }
                }else {
                    hasFiles = true
                    if(hasFolders) {
                        break
                    }
                }
            }
            // Maps the two "has" flags to one kind. An empty list sets neither flag, so all five
            // kind flags stay false.
            if (hasFiles && hasFolders){
                mixedSelection=true
                onlyFilesSelected=false
                multipleFoldersSelected=false
            }else if(hasFiles){
                onlyFilesSelected=true
                mixedSelection=false
                multipleFoldersSelected=false
            }else if(hasFolders){
                multipleFoldersSelected=true
                onlyFilesSelected=false
                mixedSelection=false
            }
        }
    }

    /**
     * Fills the Details tab. It must run after onCreate has set detailsTitle, generalTitle and
     * createdText, which it dereferences. It shows at most one of the image, music and video
     * panels for a single file, and hides the Details tab entirely for multiple folders or a mixed
     * selection.
     */
    fun populateDetails() {
        dimensionsText = findViewById(R.id.currentFileDimensions)
        widthText = findViewById(R.id.currentFileWidth)
        heightText = findViewById(R.id.currentFileHeight)
        nameText = findViewById(R.id.currentFileName)
        typeDetailsText = findViewById(R.id.currentFileTypeDetails)
        folderPathText = findViewById(R.id.currentFileFolderPath)
        sizeDetailsText = findViewById(R.id.currentFileSizeDetails)
        createdDetailsText = findViewById(R.id.currentFileDataCreated)
        modifiedDetailsText = findViewById(R.id.currentFileDataModified)
        fileTypeDetailsText = findViewById(R.id.fileTypeDetails)
        imageDetailsView = findViewById(R.id.imageDetailsView)
        val fileDetailsView = findViewById<LinearLayout>(R.id.fileDetailsView)
        musicDetailsView = findViewById(R.id.musicDetailsView)
        videoDetailsView = findViewById(R.id.videoDetailsView)

        if (singleFileSelected) {
            /** Show the details that fit the file type. */
                val thumbnailFile = targetFiles[0].path
                if (FileTypes.isImage(thumbnailFile)) {
                    imageDetailsView.visibility = View.VISIBLE
                    musicDetailsView.visibility = View.GONE
                    videoDetailsView.visibility = View.GONE
                    // With inJustDecodeBounds set, BitmapFactory reads only the header into
                    // outWidth and outHeight and returns no bitmap, so no full-size image is
                    // loaded. If the file cannot be decoded, both values stay at -1.
                    val bitmapOptions = BitmapFactory.Options()
                    bitmapOptions.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(targetFiles[0].path, bitmapOptions)
                    val width = bitmapOptions.outWidth
                    val height = bitmapOptions.outHeight
                    // A 4000 by 3000 picture shows "4000x3000" here and 4000 and 3000 in the
                    // separate fields.
                    dimensionsText.text = "$width" + "x" + "$height"
                    widthText.text = "$width"
                    heightText.text = "$height"
                    typeDetailsText.text =
                        "(" + AppUtils.getExtension(targetFiles[0].name.toString()) + ")"
                } else {
                    if (FileTypes.isMusic(targetFiles[0].path)) {
                        musicDetailsView.visibility = View.VISIBLE
                        imageDetailsView.visibility = View.GONE
                        videoDetailsView.visibility = View.GONE
                        val audioPath: String = targetFiles[0].path
                        // MediaStore row id of the track. It stays 0 when no row has a DATA column
                        // equal to this path.
                        var mAudioUri = 0L
                        val resolver: ContentResolver = this.context.contentResolver
                        val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        val selection: String = MediaStore.Audio.Media.DATA + "=?"
                        val selectionArgs: Array<String> = arrayOf(audioPath)
                        val cursor: Cursor? = resolver.query(
                            uri,
                            arrayOf(MediaStore.Audio.Media._ID),
                            selection,
                            selectionArgs,
                            MediaStore.Audio.Media.TITLE + " ASC"
                        )
                        if (cursor != null) {
                            // If several rows match the path, each one overwrites the id, so the
                            // last row in title order wins.
                            while (cursor.moveToNext()) {
                                mAudioUri = cursor.getString(cursor.getColumnIndex(BaseColumns._ID)).toLong()
                            }
                        }
                        cursor?.close()
                        val retriever = MediaMetadataRetriever()
                        // Builds a content URI from the id. With no matching row this is the
                        // collection URI with id 0 appended.
                        val contentUri: Uri = ContentUris.withAppendedId(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mAudioUri)
                        // Read the audio metadata.
                        try {
                            // A failure here is only printed. The extractMetadata calls below
                            // still run on the retriever.
                            retriever.setDataSource(context, contentUri)
                        } catch (ignored: Exception) {
                            ignored.printStackTrace()
                        }

                        val genre = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE)
                        // Genre is written only when it has at least one character above a space
                        // after trimming, so a blank tag leaves the field's layout text in place.
                        if (genre != null) {
                            val trimmed2 = genre.trim { it <= ' ' }
                            if(trimmed2.length > 0){findViewById<TextView>(R.id.musicGenre).text = genre}
                        }
                        val title =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                        // Title, artist, album, year and track number are written even when
                        // extractMetadata returns null, which TextView shows as empty text.
                        findViewById<TextView>(R.id.musicTitle).text = title
                        val artist =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
                        findViewById<TextView>(R.id.musicContributinArtist).text = artist
                        val album =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
                        findViewById<TextView>(R.id.musicAlbum).text = album
                        val year =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR)
                        findViewById<TextView>(R.id.musicYear).text = year
                        val trackNumber =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CD_TRACK_NUMBER)
                        findViewById<TextView>(R.id.musicTrackNumber).text = trackNumber
                        val mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                        typeDetailsText.text = mimeType + " (" + AppUtils.getExtension(targetFiles[0].name)+ ")"
                        // The retriever is released once its last value is read. The duration
                        // comes from AppUtils instead, using the file path.
                        retriever.release()
                        findViewById<TextView>(R.id.musicLength).text = AppUtils.getVideoDuration(targetFiles[0].toString())
                        var sampleRate: String
                        // MediaExtractor reads the file path directly and looks only at track 0. A
                        // missing key there throws, and the catch swallows it.
                        val mex = MediaExtractor()
                        try {
                            mex.setDataSource(targetFiles[0].path)
                            val mf: MediaFormat = mex.getTrackFormat(0)
                            val sampleRateField: Int = mf.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                            sampleRate = sampleRateField.toString()
                            findViewById<TextView>(R.id.sampleRate).text = "$sampleRate" + "Hz"
                            // Integer division truncates the bit rate. For example, 128999 bits
                            // per second shows as "128kbps". Sample rate is written first, so it
                            // stays visible even if the bit-rate key is missing.
                            val bitrateField: Int = mf.getInteger(MediaFormat.KEY_BIT_RATE)
                            val bitrate = (bitrateField / 1000).toString()
                            findViewById<TextView>(R.id.bitRate).text = bitrate + "kbps"
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            mex.release()
                        }
                    }else if(FileTypes.isVideo(targetFiles[0].path)){
                        videoDetailsView.visibility = View.VISIBLE
                        imageDetailsView.visibility = View.GONE
                        musicDetailsView.visibility = View.GONE

                        val audioPath: String = targetFiles[0].path
                        // Same path-to-MediaStore-id lookup as the audio branch, but against the
                        // video collection.
                        var mAudioUri = 0L
                        val resolver: ContentResolver = this.context.contentResolver
                        val uri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        val selection: String = MediaStore.Video.Media.DATA + "=?"
                        val selectionArgs: Array<String> = arrayOf(audioPath)
                        val cursor: Cursor? = resolver.query(
                            uri,
                            arrayOf(MediaStore.Video.Media._ID),
                            selection,
                            selectionArgs,
                            MediaStore.Video.Media.TITLE + " ASC"
                        )
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                mAudioUri = cursor.getString(cursor.getColumnIndex(BaseColumns._ID)).toLong()
                            }
                        }
                        cursor?.close()
                        val retriever = MediaMetadataRetriever()
                        val contentUri: Uri = ContentUris.withAppendedId(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mAudioUri)

                        // Read the video metadata.
                            try {
                                retriever.setDataSource(context, contentUri)
                            } catch (ignored: Exception) {
                                ignored.printStackTrace()
                            }

                        // Genre gets the same blank check as for audio. The other video fields,
                        // including frame width and height, are written even when null.
                        val genre = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE)
                        if (genre != null) {
                            val trimmed2 = genre.trim { it <= ' ' }
                            if(trimmed2.length > 0){findViewById<TextView>(R.id.videoGenre).text = genre}
                        }
                        val title =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
                        findViewById<TextView>(R.id.videoTitle).text = title
                        val artist =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
                        findViewById<TextView>(R.id.videoContributingArtist).text = artist
                        val year =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR)
                        findViewById<TextView>(R.id.videoYear).text = year
                        val mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                        typeDetailsText.text = mimeType + " (" + AppUtils.getExtension(targetFiles[0].name)+ ")"
                        val width =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        findViewById<TextView>(R.id.videoFrameWidth).text = width
                        val height =retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                        findViewById<TextView>(R.id.videoFrameHeight).text = height
                        retriever.release()

                        findViewById<TextView>(R.id.videoLength).text = AppUtils.getVideoDuration(targetFiles[0].toString())
                        var frameRate: String
                        val mex = MediaExtractor()
                        try {
                            mex.setDataSource(targetFiles[0].path)
                            val mf: MediaFormat = mex.getTrackFormat(0)
                            // Frame rate is read only when track 0 is a video track. If the first
                            // track is audio, the frame-rate field is left untouched.
                            val mimeString = mf.getString(MediaFormat.KEY_MIME)!!
                            if (mimeString.startsWith("video/")) {
                                // mimeString is "video/something"
                                val frameRateField: Int = mf.getInteger(MediaFormat.KEY_FRAME_RATE)
                                frameRate = frameRateField.toString()
                                findViewById<TextView>(R.id.videoFrameRate).text = "$frameRate frames/second"
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            mex.release()
                        }
                    }else{
                        // Any other single file shows no metadata panel, only its extension in
                        // parentheses.
                        videoDetailsView.visibility = View.GONE
                        imageDetailsView.visibility = View.GONE
                        musicDetailsView.visibility = View.GONE
                        typeDetailsText.text = "(" + AppUtils.getExtension(targetFiles[0].name.toString()) + ")"
                    }
                }
            // Both the Details and General created fields are set here. createdText must already
            // be bound by onCreate.
            val modifiedDateLong = targetFiles[0].lastModified()
            modifiedDetailsText.text = AppUtils.getTimeAgo(this.context,modifiedDateLong)
            nameText.text = targetFiles[0].name
            // Creation time needs java.nio, which exists from API 26. Before that, or if reading
            // the attributes throws, the last-modified time is shown as the creation date.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    val attrs =
                        Files.readAttributes<BasicFileAttributes>(targetFiles[0].toPath(), BasicFileAttributes::class.java)
                    val createdLong = attrs.creationTime().toMillis()
                    createdText!!.text = AppUtils.getTimeAgo(this.context,createdLong)
                    createdDetailsText.text = AppUtils.getTimeAgo(this.context,createdLong)
                } catch (ignored: Exception) {
                    createdText!!.text = AppUtils.getTimeAgo(this.context,targetFiles[0].lastModified())
                    createdDetailsText.text = AppUtils.getTimeAgo(this.context,targetFiles[0].lastModified())
                }
            } else {
                createdText!!.text = AppUtils.getTimeAgo(this.context,targetFiles[0].lastModified())
                createdDetailsText.text = AppUtils.getTimeAgo(this.context,targetFiles[0].lastModified())
            }
            // If reading the parent throws, the location falls back to the localized This PC
            // string.
            try {
                folderPathText.text = targetFiles[0].parent
            } catch (e: Exception) {
                folderPathText.text = context.getString(R.string.this_pc)
            }
        }
        // For a folder, both created and modified show lastModified, and no metadata panel is
        // shown.
        if (singleFolderSelected) {
            videoDetailsView.visibility = View.GONE
            imageDetailsView.visibility = View.GONE
            musicDetailsView.visibility = View.GONE
            nameText.text = targetFiles[0].name
            typeDetailsText.text = context.getString(R.string.file_folder)
            try {
                folderPathText.text = targetFiles[0].parent
            } catch (e: Exception) {
                folderPathText.text = context.getString(R.string.this_pc)
            }
            fileTypeDetailsText.text = context.getString(R.string.Dir)
            createdDetailsText.text = AppUtils.getTimeAgo(this.context,targetFiles[0].lastModified())
            modifiedDetailsText.text = AppUtils.getTimeAgo(this.context,targetFiles[0].lastModified())
        }
        // A multi-file selection shows the multiple-values string as its name and a dash as its
        // type. The location comes from the first file's parent only.
        if (onlyFilesSelected) {
            videoDetailsView.visibility = View.GONE
            imageDetailsView.visibility = View.GONE
            musicDetailsView.visibility = View.GONE
            nameText.text = context.getString(R.string.mul_val)
            try {
                folderPathText.text = targetFiles[0].parent
            } catch (e: Exception) {
                folderPathText.text = context.getString(R.string.this_pc)
            }
            typeDetailsText.text = "-"
        }
        // Multiple folders or a mixed selection have no Details content. The Details tab is
        // hidden, and the General view is forced visible with its tab styled as selected.
        if (multipleFoldersSelected || mixedSelection) {
            findViewById<View>(R.id.detailsView).visibility = View.GONE
            detailsTitle.visibility = View.GONE
            findViewById<View>(R.id.generalView).visibility = View.VISIBLE
            generalTitle.background = ResourcesCompat.getDrawable(context.resources,
                R.drawable.windows_style_button_background_selected_tab, null)
        }
    }


    /**
     * Switches to the General tab by showing its view, hiding the Details view and swapping the
     * two tab backgrounds to mark General as selected.
     */
    fun showGeneralPage() {
        findViewById<View>(R.id.generalView).visibility = View.VISIBLE
        findViewById<View>(R.id.detailsView).visibility = View.GONE
        detailsTitle.background = ResourcesCompat.getDrawable(context.resources,
            R.drawable.windows_style_button_background, null)
        generalTitle.background = ResourcesCompat.getDrawable(context.resources,
            R.drawable.windows_style_button_background_selected_tab, null)
    }

    public override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        super.setOnDismissListener(listener)
    }


    /**
     * Builds the whole dialog. It binds the views and click listeners, sets the title and icons,
     * fills the General tab for the selection kind, starts statsThread for that kind, and finally
     * calls populateDetails for the Details tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.properties_layout)
        val dialogWindow = this.window
        // Makes the dialog full width and only as tall as its content.
        dialogWindow!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // Outside portrait orientation the dialog still opens; it only shows a toast.
        if (activity.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT)
            AppUtils.showToastRes(R.string.properties_in_portrait, this.context)

        dialogWindow.setGravity(Gravity.CENTER)
        // Both tab titles are bound before showGeneralPage and populateDetails, which change their
        // backgrounds.
        detailsTitle = findViewById(R.id.detailsViewTitle)
        generalTitle = findViewById(R.id.generalViewTitle)
        detailsTab = detailsTitle
        generalTab = generalTitle
        generalView = findViewById(R.id.generalView)
        detailsView = findViewById(R.id.detailsView)

        // The dialog always opens on the General tab.
        showGeneralPage()
        detailsTitle.setOnClickListener(app.ui.listeners.ToolbarClickListener(this, 3))
        generalTitle.setOnClickListener(ToolbarClickListener(this, 3))
        val closeButton: View = findViewById(R.id.closeDialog)
        closeButton.setOnClickListener(ActionClickListener(this, 3))
        /*Set listeners for General views*/
        findViewById<View>(R.id.cancelDialog).setOnClickListener(ButtonClickListener(this, 2))
        findViewById<View>(R.id.OKDialog).setOnClickListener(CancelClickListener(this, 2))
        findViewById<View>(R.id.applyDialog).setOnClickListener(ClickDispatcher(this, 2))

        titleText = findViewById(R.id.dialogTitle)
        fileNameEdit = findViewById<View>(R.id.currentFileNameET) as EditText
        typeIcon = findViewById(R.id.currentFileTypeIcon)
        titleIcon = findViewById(R.id.dialogTitleIcon)
        fileTypeText = findViewById(R.id.currentFileType)
        locationText = findViewById(R.id.currentFileLocation)
        sizeText = findViewById(R.id.currentFileSize)
        containsText = findViewById(R.id.currentFileContains)
        createdText = findViewById(R.id.currentFileCreated)
        readOnlyBox = findViewById(R.id.currentFileReadOnlyCB)
        hiddenBox = findViewById(R.id.currentFileHiddenCB)
        applyButton = findViewById(R.id.applyDialog)
        containsLayout = findViewById(R.id.currentFileContainsLayout)
        createdLayout = findViewById(R.id.currentFileCreatedLayout)


        // Names longer than 10 characters are cut to their first 10. For example,
        // "holiday_photos.jpg" gives "holiday_ph" followed by a space and the properties string.
        // Multi-item titles use the first item's name with "..  " appended.
        if (targetFiles.size == 1) {
            if (targetFiles[0].name.length>10){
                titleText.text = targetFiles[0].name.substring(0, 10) + " "+ getContext().getString(R.string.properties)}
            else {titleText.text = targetFiles[0].name + " "+ getContext().getString(R.string.properties)}
        } else {
            if (targetFiles[0].name.length>10){
                titleText.text = targetFiles[0].name.substring(0, 10) + "..  "+ getContext().getString(R.string.properties)}
            else {titleText.text = targetFiles[0].name + "..  "+ getContext().getString(R.string.properties)}

        }
        // The watcher is added before the single-item branches call setText below, so that initial
        // fill also reaches it.
        fileNameEdit!!.addTextChangedListener(NameWatcher(this))

        // The yellow folder icon is the default. Single files get a picture, music or video icon
        // by type, and all multi-item kinds get the multiple-files icon.
        val iconID = R.drawable.folder_yellow
        if (singleFolderSelected) {
            Glide.with(context).load(iconID).into(typeIcon)
            Glide.with(context).load(iconID).into(titleIcon)
        } else if (singleFileSelected) {
            if (FileTypes.isImage(targetFiles[0].path)) {
                Glide.with(context).load(R.drawable.sidebar_picture_icon).into(typeIcon)
                Glide.with(context).load(R.drawable.sidebar_picture_icon).into(titleIcon)
            } else if (FileTypes.isMusic(targetFiles[0].path)){
                Glide.with(context).load(R.drawable.sidebar_music_icon).into(typeIcon)
                Glide.with(context).load(R.drawable.sidebar_music_icon).into(titleIcon)
            } else if (FileTypes.isVideo(targetFiles[0].path)){
                Glide.with(context).load(R.drawable.sidebar_videos_icon).into(typeIcon)
                Glide.with(context).load(R.drawable.sidebar_videos_icon).into(titleIcon)
            } else {
                Glide.with(context).load(iconID).into(typeIcon)
                Glide.with(context).load(iconID).into(titleIcon)

            }
        } else if (onlyFilesSelected ||
            multipleFoldersSelected || mixedSelection){
            Glide.with(context).load(R.drawable.multiple_files).into(typeIcon)
            Glide.with(context).load(R.drawable.multiple_files).into(titleIcon)
        } else {
            Glide.with(context).load(iconID).into(typeIcon)
            Glide.with(context).load(iconID).into(titleIcon)
        }

        /** Check if we have to display a single file or folder */
        if (singleFileSelected) {
            // A single file shows a Created row but no Contains row.
            containsLayout!!.visibility = View.GONE
            createdLayout!!.visibility = View.VISIBLE
            fileNameEdit!!.background =
                this.context.resources.getDrawable(R.drawable.windows_style_edittext_background)
            fileNameEdit!!.setText(targetFiles[0].name)
            // Puts the cursor at the length of the trimmed name. For a name with trailing spaces,
            // the cursor lands before those spaces.
            fileNameEdit!!.text.toString().trim { it <= ' '}.apply { fileNameEdit!!.setSelection(this.length) }
            fileTypeText.text =
                "(" + AppUtils.getExtension(targetFiles[0].name.toString()) + ")"
            try {
                locationText!!.text = targetFiles[0].parent
            } catch (e: Exception) {
                locationText!!.text = "This PC"
            }
            sizeText!!.text = placeholder

            // statsThread is passed as a Runnable, so its run() executes on this new thread. Each
            // selection kind starts it once.
            Thread(statsThread).start()

            // Same creation-time rule as in populateDetails: java.nio on API 26 and later,
            // otherwise lastModified.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    val attrs =
                        Files.readAttributes<BasicFileAttributes>(
                            targetFiles[0].toPath(),
                            BasicFileAttributes::class.java
                        )
                    val createdLong = attrs.creationTime().toMillis()
                    createdText!!.text = AppUtils.getTimeAgo(this.context,createdLong)
                } catch (ignored: Exception) {
                    createdText!!.text = AppUtils.getTimeAgo(this.context,targetFiles[0].lastModified())
                }
            } else {
                createdText!!.text = AppUtils.getTimeAgo(this.context,targetFiles[0].lastModified())
            }

            hidden = targetFiles[0].isHidden
            // canWrite false means the Read-only box starts checked.
            readable = !targetFiles[0].canWrite()
            readOnlyBox!!.setText("Read-only")
            (readOnlyBox!!.parent as LinearLayout).orientation = LinearLayout.HORIZONTAL
            // Width 0 with weight 1 gives each box half of the now-horizontal row.
            val params = LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
            )
            readOnlyBox!!.layoutParams = params
            hiddenBox!!.layoutParams = params
            hiddenBox!!.isChecked = hidden
            readOnlyBox!!.isChecked = readable
            // The listeners are attached after isChecked is set, so setting the starting states
            // does not trigger them.
            hiddenBox!!.setOnCheckedChangeListener(HiddenChangeListener(this))
            readOnlyBox!!.setOnCheckedChangeListener(ReadOnlyChangeListener(this))
        }
        // A single folder shows both the Contains and Created rows. Its created date is its
        // lastModified, and it uses the folder-specific listeners.
        if (singleFolderSelected) {
            containsLayout!!.visibility = View.VISIBLE
            createdLayout!!.visibility = View.VISIBLE
            fileNameEdit!!.background =
                this.context.resources.getDrawable(R.drawable.windows_style_edittext_background)
            fileNameEdit!!.setText(targetFiles[0].name)
            fileNameEdit!!.text.toString().trim { it <= ' '}.apply { fileNameEdit!!.setSelection(this.length) }
            fileTypeText.text = "File folder"
            try {
                locationText!!.text = targetFiles[0].parent
            } catch (e: Exception) {
                locationText!!.text = "This PC"
            }
            sizeText!!.text = placeholder

            Thread(statsThread).start()

            createdText!!.text = AppUtils.getTimeAgo(this.context,targetFiles[0].lastModified())
            hidden = targetFiles[0].isHidden
            readable = !targetFiles[0].canWrite()
            hiddenBox!!.isChecked = hidden
            readOnlyBox!!.isChecked = readable
            hiddenBox!!.setOnCheckedChangeListener(FolderHiddenListener(this))
            readOnlyBox!!.setOnCheckedChangeListener(FolderReadOnlyListener(this))
        }

        // For multiple files the name field is made transparent and non-focusable, so it cannot be
        // edited. The Hidden and Read-only boxes are greyed out and disabled.
        if (onlyFilesSelected) {
            containsLayout!!.visibility = View.GONE
            createdLayout!!.visibility = View.GONE
            fileNameEdit!!.setBackgroundColor(context.resources.getColor(android.R.color.transparent))
            fileNameEdit!!.isClickable = false
            fileNameEdit!!.isFocusable = false

            // The size and dates for multiple items come only from the stats run, since this
            // branch sets no size or created text.
            Thread(statsThread).start()
            fileTypeText.text = context.getString(R.string.multiple_types)
            // set location text

            try {
                locationText!!.text = context.getString(R.string.All_In) +" " +targetFiles[0].parent
            } catch (e: Exception) {
                locationText!!.text = context.getString(R.string.All_In) +" "+ context.getString(R.string.this_pc)
            }

            readOnlyBox!!.setTextColor(context.resources.getColor(R.color.disabled_text_color))
            hiddenBox!!.setTextColor(context.resources.getColor(R.color.disabled_text_color))
            readOnlyBox!!.isEnabled = false
            hiddenBox!!.isEnabled = false
        }

        // Multiple folders follow the same read-only layout as multiple files, differing only in
        // the type text.
        if (multipleFoldersSelected) {
            containsLayout!!.visibility = View.GONE
            createdLayout!!.visibility = View.GONE
            fileNameEdit!!.setBackgroundColor(context.resources.getColor(android.R.color.transparent))
            fileNameEdit!!.isClickable = false
            fileNameEdit!!.isFocusable = false

            Thread(statsThread).start()
            fileTypeText.text = context.getString(R.string.all_type_file_folder)
            // set location text

            try {
                locationText!!.text = context.getString(R.string.All_In) +" " +targetFiles[0].parent
            } catch (e: Exception) {
                locationText!!.text = context.getString(R.string.All_In) +" "+ context.getString(R.string.this_pc)
            }

            readOnlyBox!!.setTextColor(context.resources.getColor(R.color.disabled_text_color))
            hiddenBox!!.setTextColor(context.resources.getColor(R.color.disabled_text_color))
            readOnlyBox!!.isEnabled = false
            hiddenBox!!.isEnabled = false
        }

        // A mixed selection uses the same disabled layout and the multiple-types text.
        if (mixedSelection) {
            containsLayout!!.visibility = View.GONE
            createdLayout!!.visibility = View.GONE
            fileNameEdit!!.setBackgroundColor(context.resources.getColor(android.R.color.transparent))
            fileNameEdit!!.isClickable = false
            fileNameEdit!!.isFocusable = false

            Thread(statsThread).start()
            fileTypeText.text = context.getString(R.string.multiple_types)
            // set location text

            try {
                locationText!!.text = context.getString(R.string.All_In) +" " +targetFiles[0].parent
            } catch (e: Exception) {
                locationText!!.text = context.getString(R.string.All_In) +" "+ context.getString(R.string.this_pc)
            }

            readOnlyBox!!.setTextColor(context.resources.getColor(R.color.disabled_text_color))
            hiddenBox!!.setTextColor(context.resources.getColor(R.color.disabled_text_color))
            readOnlyBox!!.isEnabled = false
            hiddenBox!!.isEnabled = false
        }

        // Runs last because it needs createdText and the tab titles bound above.
        populateDetails()
    }

    companion object {

        const val DEFAULT_FLAG = 0

        const val INITIAL_STATE = 0

        /**
         * Calculates the stats for a list of files and posts them to the dialog on the UI thread.
         * @param targetFiles Files to be accumulated.
         */
        fun scanTargetFiles(targetFiles: List<File>, dialog: PropertiesDialog, activity: ThisPC) {
            // Walks every target, collects file times and writes the totals into the dialog's
            // fields on the calling thread. It then hands the dialog to a StatsApplier on the UI
            // thread. For example, folder A holding b.txt (10 bytes) and subfolder C holding d.txt
            // (5 bytes) gives folderCount 2, fileCount 2 and totalSize 15.
            val cTimes = ArrayList<Long>()
            val mTimes = ArrayList<Long>()

            // Calculate stats for all files and folders.
            for (targetFile in targetFiles) {
                // Depth-first walk with an explicit stack instead of recursion. Children are
                // popped in reverse listing order, which does not affect the sums.
                val fileStack = Stack<File>()
                fileStack.push(targetFile)

                while (!fileStack.isEmpty()) {
                    val currentFile = fileStack.pop()

                    if (currentFile.isDirectory) {
                        val files = currentFile.listFiles()
                        // listFiles returns null when a directory cannot be listed. Such a
                        // directory is skipped without being counted.
                        if (files == null) {
                            continue
                        }
                        for (file2 in files) {
                            fileStack.push(file2)
                        }
                        // Each listed directory counts once, including a selected folder itself.
                        dialog.folderCount++
                    } else if (currentFile.isFile) {
                        // Only regular files add to the size and date lists; folder dates are
                        // never collected. Paths that are neither a file nor a directory, such as
                        // missing entries, are ignored.
                        dialog.fileCount++
                        dialog.totalSize += currentFile.length()

                        // Creation times are gathered only on API 26 and later, so cTimes stays
                        // empty on older versions. A file whose attributes throw IOException is
                        // left out of cTimes but still adds its modified time.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            try {
                                val attrs = Files.readAttributes(
                                    currentFile.toPath(),
                                    BasicFileAttributes::class.java
                                )
                                cTimes.add(attrs.creationTime().toMillis())
                            } catch (ignored: IOException) {
                                ignored.printStackTrace()
                            }

                            mTimes.add(currentFile.lastModified())
                        } else {
                            mTimes.add(currentFile.lastModified())
                        }
                    }
                }
            }

            // These four strings replace any earlier values, while the counts and size above were
            // only added to.
            dialog.createdMin = AppUtils.getEarliestDate(cTimes)
            dialog.createdMax = AppUtils.getLatestDate(cTimes)
            dialog.modifiedMin = AppUtils.getEarliestDate(mTimes)
            dialog.modifiedMax = AppUtils.getLatestDate(mTimes)

            // Posts the update to the UI thread, because this method can run on a background
            // thread and views may only be changed on the UI thread.
            activity.runOnUiThread(StatsApplier(dialog, 1))
        }
    }
}
