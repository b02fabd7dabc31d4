/*
 * Groups unrelated roles in one class, and the integer mode picks the behavior: ViewPager page
 * transforms, providers for transport runtime values, a view-model factory, a component factory,
 * and network callbacks that fill two activities' screens. Companion functions add standalone
 * helpers: running migration cleanups, closing streams quietly, building a calendar item style
 * from a theme style, finding a native library inside the installed APKs, and deleting emoji
 * around the cursor. Instances hold nothing but mode, plus the style fields that mode 24 sets. The
 * API callbacks write straight into static views and lists on the two activities, so those must
 * already be set when a response arrives.
 */
package app.helpers

import app.listing.ListAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.Toast
import androidx.emoji2.text.EmojiSpan
import androidx.fragment.app.FragmentStateViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.ApiCallback
import androidx.core.util.Preconditions
import com.google.android.gms.internal.measurement.MultiReplyHandler
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.cyrivia.futureplaybd.activity.TopPlayerActivity
import com.cyrivia.futureplaybd.activity.TransactionhistoryActivity
import com.google.firebase.components.ComponentContainer
import com.google.android.datatransport.runtime.ExecutionModule_ExecutorFactory
import javax.inject.Provider
import events.EventCallback
import com.google.firebase.components.ComponentFactory
import layout.Spacing
import logging.NativeLibraryLog
import migration.MigrationApi
import migration.MigrationStep
import model.PlayerStats
import model.Withdrawal
import org.json.JSONObject
import androidx.viewpager.widget.ViewPager.PageTransformer
import com.google.android.material.resources.MaterialResources
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory
import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_StoreConfigFactory
import com.google.android.material.R
import com.google.android.material.shape.ShapeAppearanceModel
import tasks.TaskCallback
import com.google.android.datatransport.runtime.time.WallTimeClock
import androidx.lifecycle.viewmodel.CreationExtras
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.concurrent.Executors
import java.util.zip.ZipFile
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Each interface method branches on mode. transformPage reads 1 to 6 with a default, get reads 11,
 * 14 and 15 with a default, and the API callbacks read 12 with a default. Other interface methods
 * ignore mode. The secondary constructors fix mode at 10 or 24.
 */
class ValueFactory(val mode: Int) :
    PageTransformer, Provider<Any?>, ApiCallback, ViewModelProvider.Factory, ComponentFactory<Any?>, EventCallback, TaskCallback {

    companion object {

        /* ===================== SHARED STATE ===================== */

        @JvmField
        var primary: ValueFactory? = null

        @JvmField
        var secondary: ValueFactory? = null
        /* ===================== COROUTINES ===================== */

        // Runs the migration step, then every collected cleanup; the first failure is
        // rethrown with later ones attached as suppressed.
        @JvmStatic
        suspend fun invokeAllSuspending(
            migrations: List<*>,
            api: MigrationApi
        ) {
            // Handed to the migration step, which adds its cleanups to this list. They run only
            // after updateData returns.
            val cleanUps = ArrayList<suspend () -> Unit>()
            // If updateData throws, the exception leaves at once and no cleanup in the list runs.
            api.updateData(MigrationStep(migrations, cleanUps))

            var caught: Throwable? = null
            // Every cleanup runs even after an earlier one fails. With three cleanups where the
            // second and third throw, the second's exception is rethrown and carries the third as
            // suppressed.
            cleanUps.forEach {
                try {
                    it()
                } catch (t: Throwable) {
                    val first = caught
                    if (first == null) caught = t else first.addSuppressed(t)
                }
            }
            caught?.let { throw it }
        }

        /* ===================== IO ===================== */

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null argument does nothing.
            if (closeable != null) {
                // Only IOException is swallowed. Any other exception from close still propagates.
                try {
                    closeable.close()
                } catch (e: IOException) {
                }
            }
        }

        /* ===================== MATERIAL ===================== */

        @JvmStatic
        fun createFromStyleRes(
            context: Context,
            styleResId: Int
        ): ValueFactory {

            // Style id 0 is rejected with IllegalArgumentException before any attributes are read.
            Preconditions.checkArgument(
                styleResId != 0,
                "Cannot create a CalendarItemStyle with a styleResId of 0"
            )

            // Every read below uses this TypedArray, so the reads must all come before the recycle
            // call further down.
            val attributes: TypedArray =
                context.obtainStyledAttributes(
                    styleResId,
                    R.styleable.MaterialCalendarItem
                )

            // Missing dimensions fall back to 0. The offsets read at indexes 0, 2, 1 and 3 become
            // the rect's left, top, right and bottom.
            val inset =
                attributes.getDimensionPixelOffset(
                    0,
                    0
                )

            val start =
                attributes.getDimensionPixelOffset(
                    2,
                    0
                )

            val top =
                attributes.getDimensionPixelOffset(
                    1,
                    0
                )

            val end =
                attributes.getDimensionPixelOffset(
                    3,
                    0
                )

            // The constructor checks all four sides as nonnegative, so a negative offset in the
            // style throws IllegalArgumentException there.
            val initRect =
                Rect(inset, start, top, end)

            val textColor =
                MaterialResources.getColorStateList(
                    context,
                    attributes,
                    R.styleable.MaterialCalendarItem_itemFillColor
                )

            val backgroundColor =
                MaterialResources.getColorStateList(
                    context,
                    attributes,
                    R.styleable.MaterialCalendarItem_itemTextColor
                )

            val todayColor =
                MaterialResources.getColorStateList(
                    context,
                    attributes,
                    R.styleable.MaterialCalendarItem_itemStrokeColor
                )

            val todayCornerSize =
                attributes.getDimensionPixelSize(
                    R.styleable.MaterialCalendarItem_itemStrokeWidth,
                    0
                )

            // Builds the shape from the appearance and overlay resource ids. Either id falls back
            // to 0 when the attribute is missing.
            val internalShape =
                ShapeAppearanceModel.builder(
                    context,
                    attributes.getResourceId(
                        R.styleable.MaterialCalendarItem_itemShapeAppearance,
                        0
                    ),
                    attributes.getResourceId(
                        R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay,
                        0
                    )
                ).build()

            // Recycled only after the last attribute read. Reading from it afterwards is not
            // allowed.
            attributes.recycle()

            return ValueFactory(
                textColor,
                backgroundColor,
                todayColor,
                todayCornerSize,
                internalShape,
                initRect
            )
        }

        /* ===================== NATIVE LIBRARIES ===================== */

        @JvmStatic
        fun findNativeLibrary(
            context: Context,
            abis: Array<String>,
            libraryName: String,
            logger: NativeLibraryLog
        ): MultiReplyHandler? {

            // The base APK path comes first, followed by any split APK paths.
            val applicationInfo = context.applicationInfo

            // With two splits the list is base, split1, split2. When there are no splits or the
            // array is null, the list holds only the base path.
            val baseApkDirs =
                buildList {
                    applicationInfo.splitSourceDirs?.let { split ->
                        if (split.isNotEmpty()) {
                            add(applicationInfo.sourceDir)
                            addAll(split)
                        }
                    }
                    if (isEmpty()) {
                        add(applicationInfo.sourceDir)
                    }
                }

            var zipFile: ZipFile? = null

            // APKs are searched in list order, and the first match stops the whole search.
            for (apkDir in baseApkDirs) {

                // up to five attempts to open the APK
                for (i in 0 until 5) {
                    try {
                        // The first open that succeeds ends the retry loop. If all five attempts
                        // throw IOException, zipFile stays null for this APK.
                        zipFile = ZipFile(File(apkDir), ZipFile.OPEN_READ)
                        break
                    } catch (e: IOException) {
                    }
                }

                // An APK that cannot be opened is skipped, and the next one is tried.
                if (zipFile == null) continue

                repeat(5) {

                    // ABIs are tried in array order, so an earlier ABI wins when the APK holds the
                    // library for several.
                    for (abi in abis) {

                        // With abi "x86", libraryName "libx.so" and '/' as separator, the entry
                        // looked up is "lib/x86/libx.so".
                        val path =
                            "lib${File.separatorChar}$abi${File.separatorChar}$libraryName"

                        NativeLibraryLog.debug(
                            "Looking for %s in APK %s...",
                            path,
                            apkDir
                        )

                        val entry = zipFile.getEntry(path)
                        if (entry != null) {
                            // The returned handler keeps the open ZipFile and entry. This path
                            // does not close the zip.
                            return MultiReplyHandler(
                                4,
                                false
                            ).apply {
                                this.zipFile = zipFile
                                zipEntry = entry
                            }
                        }
                    }
                }

                // No ABI matched in this APK, so its zip is closed before the next APK is tried.
                closeQuietly(zipFile)
                // A closed zip must not be searched again if the next APK fails to open.
                zipFile = null
            }

            // No APK could be opened with a matching entry.
            return null
        }

        /* ===================== TEXT UTILS ===================== */

        @JvmStatic
        fun deleteEmojiAroundCursor(
            ic: InputConnection?,
            content: Editable?,
            deleteBefore: Int,
            deleteAfter: Int,
            isCodePoints: Boolean
        ): Boolean {

            // Returns false, and changes nothing, when there is no connection, no content or a
            // negative count.
            if (content == null || ic == null) return false
            if (deleteBefore < 0 || deleteAfter < 0) return false

            var start = Selection.getSelectionStart(content)
            var end = Selection.getSelectionEnd(content)

            // Works only with a collapsed cursor. A missing selection or a range selection returns
            // false.
            if (start == -1 || end == -1 || start != end) return false

            // In code point mode, the counts are code points, and the range is pushed outward by
            // findGlyphBoundary. A count that would split a surrogate pair gives -1 and aborts.
            if (isCodePoints) {
                start = findGlyphBoundary(
                    content, start, max(deleteBefore, 0), false
                )
                if (start == -1) return false

                end = findGlyphBoundary(
                    content, end, max(deleteAfter, 0), true
                )
                if (end == -1) return false
            } else {
                // In char mode, counts are UTF-16 units clamped to the text. Cursor 3 with
                // deleteBefore 5 gives start 0.
                start = max(start - deleteBefore, 0)
                end = min(end + deleteAfter, content.length)
            }

            // Deletion happens only when an EmojiSpan overlaps the range. Plain text next to the
            // cursor is never deleted here.
            val spans = content.getSpans(
                start,
                end,
                EmojiSpan::class.java
            ) ?: return false

            if (spans.isEmpty()) return false

            // The range grows to cover every overlapping emoji span in full. With a span over
            // 4..8, a cursor at 6 and deleteBefore 1, the range 5..6 grows to 4..8, so the whole
            // emoji goes.
            for (span in spans) {
                start = min(content.getSpanStart(span), start)
                end = max(content.getSpanEnd(span), end)
            }

            // Clamped again so the delete stays within 0..length.
            val safeStart = max(start, 0)
            val safeEnd = min(end, content.length)

            // The batch edit brackets the deletion so the input connection handles it as one edit.
            ic.beginBatchEdit()
            content.delete(safeStart, safeEnd)
            ic.endBatchEdit()

            // true tells the caller the keypress was handled here.
            return true
        }

        /* ===================== HELPER ===================== */

        // Moves [glyphs] code points away from [index]; returns the reached offset,
        // or -1 when the index is out of range or a surrogate pair is broken.
        private fun findGlyphBoundary(
            text: CharSequence,
            index: Int,
            glyphs: Int,
            forward: Boolean
        ): Int {

            val length = text.length
            // Rejects an index outside 0..length and a negative count.
            if (index < 0 || length < index || glyphs < 0) return -1

            var idx = index
            var remaining = glyphs
            var hadSurrogate = false

            while (true) {

                // Counts one code point per step. A valid surrogate pair counts once, and an
                // unpaired surrogate makes the result -1.
                if (remaining == 0) return idx

                // Going forward stops at the text end and returns the end offset, unless a high
                // surrogate is still waiting for its low half.
                if (forward) {
                    if (idx >= length) {
                        return if (hadSurrogate) -1 else idx
                    }
                } else {
                    // Going backward steps before reading, so idx points at the char to the left
                    // of the current position.
                    idx--
                    if (idx < 0) {
                        return if (hadSurrogate) -1 else 0
                    }
                }

                val c = text[idx]

                // This char must complete the pair: low after high going forward, high before low
                // going backward. Example forward: index 0 on a pair at 0..1 with count 1 reaches
                // 2.
                if (hadSurrogate) {
                    val pairs =
                        if (forward) Character.isLowSurrogate(c) else Character.isHighSurrogate(c)
                    if (!pairs) return -1
                    remaining--
                    if (forward) idx++
                    hadSurrogate = false
                } else if (!Character.isSurrogate(c)) {
                    remaining--
                    if (forward) idx++
                } else if (if (forward) Character.isLowSurrogate(c) else Character.isHighSurrogate(c)) {
                    return -1
                } else {
                    // This char opens a pair. Going backward, idx stays put here and is stepped at
                    // the top of the next pass.
                    if (forward) idx++
                    hadSurrogate = true
                }
            }
        }
    }

    /**
     * Sets mode 10. Neither spacing argument is stored.
     */
    constructor(
        idealHorizontalMargin: Spacing,
        idealVerticalMargin: Spacing
    ) : this(10) {
        if (0.0f <= 0.0f) return
        throw IllegalArgumentException()
    }

    /* ===================== MATERIAL ITEM STYLE ===================== */

    // The calendar item style that mode 24 carries; unset in every other mode.
    var textColor: ColorStateList? = null
    var backgroundColor: ColorStateList? = null
    var todayColor: ColorStateList? = null
    var todayCornerSize = 0
    var shape: ShapeAppearanceModel? = null
    /**
     * Holds the Rect passed in itself, not a copy, so later changes to that Rect show here.
     */
    var insets: Rect? = null

    /**
     * Sets mode 24 and rejects any negative side of the rect with IllegalArgumentException.
     */
    constructor(
        textColor: ColorStateList?,
        backgroundColor: ColorStateList?,
        todayColor: ColorStateList?,
        todayCornerSize: Int,
        shape: ShapeAppearanceModel,
        initRect: Rect
    ) : this(24) {
        Preconditions.checkArgumentNonnegative(initRect.left)
        Preconditions.checkArgumentNonnegative(initRect.top)
        Preconditions.checkArgumentNonnegative(initRect.right)
        Preconditions.checkArgumentNonnegative(initRect.bottom)
        this.textColor = textColor
        this.backgroundColor = backgroundColor
        this.todayColor = todayColor
        this.todayCornerSize = todayCornerSize
        this.shape = shape
        this.insets = initRect
    }

    /* ===================== ANALYTICS CONNECTOR ===================== */

    // The registrar's own factory is private; the container hands out the connector it built.
    override fun create(container: ComponentContainer): Any? {
        return container.get(AnalyticsConnector::class.java)
    }

    /**
     * The model class is ignored and each call returns a new FragmentStateViewModel(true); the
     * overload with extras also ignores the extras.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FragmentStateViewModel(true) as T
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }

    /**
     * Events are ignored.
     */
    override fun onEvent(i: Int, serializable: Serializable?) {}

    /**
     * Completion is ignored.
     */
    override fun onDone() {}

    /**
     * Position is the page's offset from the centered slot: 0 is centered, -1 one page left, 1 one
     * page right.
     */
    override fun transformPage(
        view: View,
        position: Float
    ) {

        when (mode) {

            // Pages on the left keep full size and slide with the pager. Pages on the right shrink
            // toward the center and move back by a quarter of their offset. Position 0.5 gives
            // scale 0.5 and translationX of -0.125 times the width.
            1 -> {

                val pageHeight = view.height.toFloat()
                val pageWidth = view.width.toFloat()

                val scaleFactor = min(
                    if (position < 0) 1f else kotlin.math.abs(1f - position),
                    1f
                )

                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                view.pivotX = pageWidth * 0.5f
                view.pivotY = pageHeight * 0.5f

                view.translationX =
                    if (position < 0)
                        pageWidth * position
                    else
                        -pageWidth * position * 0.25f
            }

            // Pages left of center pivot on their right edge and pages right of center on their
            // left edge. rotationY is 90 times position, so position -1 gives -90 degrees.
            2 -> {

                view.pivotX =
                    if (position < 0f) view.width.toFloat() else 0f

                view.pivotY = view.height * 0.5f
                view.rotationY = 90f * position
            }

            // Cancels the pager's slide so every page stacks in place.
            3 -> {
                view.translationX = -position * view.width

                // Visibility 0 is View.VISIBLE and 8 is View.GONE. At exactly 0.5 neither branch
                // runs, so visibility stays as it was.
                if (kotlin.math.abs(position) < 0.5) {
                    view.visibility = 0
                    val scale = 1f - abs(position)
                    view.scaleX = scale
                    view.scaleY = scale
                } else if (abs(position) > 0.5) {
                    view.visibility = 8
                }

                // the rotation grows with the seventh power of the offset
                if (position < -1) {
                    view.alpha = 0f
                } else if (position <= 0) {
                    view.alpha = 1f
                    val distance = abs(position)
                    view.rotation =
                        distance * (distance * (distance * (distance * (distance * (distance * distance))))) * 36000f
                } else if (position <= 1) {
                    view.alpha = 1f
                    val distance = abs(position)
                    view.rotation =
                        distance * (distance * (distance * (distance * (distance * (distance * distance))))) * -36000f
                } else {
                    view.alpha = 0f
                }
            }

            // A page turns around its horizontal center line. Position 0.6 gives rotation -108,
            // which is beyond 90, so alpha is 0. Only pages within half a page of center are
            // shown.
            4 -> {

                val rotation = -180f * position

                view.alpha =
                    if (rotation > 90f || rotation < -90f) 0f else 1f

                view.pivotX = view.width * 0.5f
                view.pivotY = view.height * 0.5f
                view.rotationX = rotation
            }

            // Cancels the slide, then hinges the left page on its left edge and the right page on
            // its right edge. Each turns 90 degrees per page of offset, so position -0.5 gives
            // rotationY 45.
            5 -> {

                view.translationX = -position * view.width

                if (position < -1) {
                    view.alpha = 0f
                } else if (position <= 0) {
                    view.alpha = 1f
                    view.pivotX = 0f
                    view.rotationY = 90f * abs(position)
                } else if (position <= 1) {
                    view.alpha = 1f
                    view.pivotX = view.width.toFloat()
                    view.rotationY = -90f * kotlin.math.abs(position)
                } else {
                    view.alpha = 0f
                }

            }

            // Swings the page around its bottom center. The two factors multiply to 18.75 times
            // position, so position 1 tilts 18.75 degrees.
            6 -> {

                val pageWidth = view.width
                val pageHeight = view.height

                view.pivotX = pageWidth * 0.5f
                view.pivotY = pageHeight.toFloat()
                view.rotation = -15f * position * -1.25f

            }

            else -> {

                // Scale is position+1 on the left and |1-position| on the right, so it is 1 at
                // center and 0 one page away on either side.
                val scale =
                    if (position < 0)
                        position + 1f
                    else
                        kotlin.math.abs(1f - position)

                view.scaleX = scale
                view.scaleY = scale

                view.pivotX = view.width * 0.5f
                view.pivotY = view.height * 0.5f

                // Pages more than one page away are hidden. Otherwise alpha is 2 minus scale, so
                // it rises as the page shrinks.
                view.alpha =
                    if (position < -1f || position > 1f)
                        0f
                    else
                        1f - (scale - 1f)
            }
        }
    }

    override fun get(): Any? {
        // Every call returns a new value. Any mode other than 11, 14 and 15, including 10 and 24,
        // yields a new WallTimeClock.
        return when (mode) {
            11 -> ExecutionModule_ExecutorFactory.executor()
            14 -> EventStoreModule_StoreConfigFactory.storeConfig()
            // The event store's schema version (StoreDefaults.versionProvider).
            15 -> EventStoreModule_SchemaVersionFactory.schemaVersion()
            else -> WallTimeClock()
        }
    }

    /**
     * Returns null whatever holder is.
     */
    fun resolve(holder: Any?): Any? {
        return null
    }

    /**
     * Returns false for every input, null included.
     */
    fun matches(sequence: CharSequence?): Boolean {
        return false
    }

    /* ===================== API CALLBACK ===================== */

    override fun onError(s: String?) {

        // Both branches read static views on the activity, so that activity must have set them
        // before the request fails.
        when (mode) {

            // The loading view is hidden and the empty view shown in place of the list.
            12 -> {
                // TopPlayerActivity logic

                TopPlayerActivity.loadingView.visibility = View.GONE
                TopPlayerActivity.emptyView.visibility = View.VISIBLE
                TopPlayerActivity.playersList.visibility = View.GONE
            }

            else -> {
                // TransactionhistoryActivity logic

                TransactionhistoryActivity.loadingView.visibility = View.GONE

                // The toast uses the activity's static instance as its context and shows the raw
                // error text.
                Toast.makeText(
                    TransactionhistoryActivity.instance,
                    "Error: $s",
                    Toast.LENGTH_SHORT
                ).show()

                TransactionhistoryActivity.emptyView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The loading view is hidden before parsing begins, so it is gone even when parsing fails.
     */
    override fun onResponse(response: JSONObject?) {

        when (mode) {

            12 -> {
                // ---- TopPlayerActivity logic ----

                TopPlayerActivity.loadingView.visibility = View.GONE
                try {
                    // A null response throws inside the try and ends up in the catch, which shows
                    // the empty view. A missing or false success flag also shows the empty view.
                    if (response!!.optBoolean("success", false)) {
                        val dataArray = response.getJSONArray("data")
                        val playerList = ArrayList<PlayerStats>()

                        for (i in 0 until dataArray.length()) {
                            val obj = dataArray.getJSONObject(i)
                            // Many fields are read and dropped. Only name, avatar, winnings and
                            // kills are stored on each PlayerStats, with the defaults given when a
                            // key is missing.
                            val player = PlayerStats().apply {
                                obj.optInt("user_id", 0)
                                name = obj.optString("user_name", "")
                                obj.optString("name", "")
                                obj.optString("email", "")
                                obj.optString("country_code", "")
                                obj.optString("mobile", "")
                                obj.optString("password", "")
                                obj.optDouble("balance", 0.0)
                                avatar = obj.optString("profile_img", "")
                                obj.optString("baan_status", "")
                                obj.optString("baan_note", "")
                                obj.optString("refer_code", "")
                                obj.optString("friend_code", "")
                                obj.optString("country", "")
                                obj.optString("address", "")
                                obj.optString("auth_type", "")
                                obj.optString("dob", "")
                                obj.optString("gender", "")
                                obj.optString("fcm_id", "")
                                obj.optString("device_id", "")
                                obj.optString("ip_address", "")
                                obj.optString("app_version", "")
                                obj.optString("membership", "")
                                obj.optString("date_registered", "")
                                obj.optDouble("winning_balance", 0.0)
                                winnings = obj.optDouble("total_win", 0.0)
                                kills = obj.optDouble("total_kill", 0.0)
                            }
                            playerList.add(player)
                        }

                        // The list becomes visible only when at least one player was parsed. The
                        // adapter gets this call's list.
                        if (playerList.isNotEmpty()) {
                            TopPlayerActivity.emptyView.visibility = View.GONE
                            TopPlayerActivity.playersList.visibility = View.VISIBLE
                            TopPlayerActivity.playersList.adapter = ListAdapter(
                                TopPlayerActivity.instance,
                                playerList
                            )
                        } else {
                            TopPlayerActivity.emptyView.visibility = View.VISIBLE
                            TopPlayerActivity.playersList.visibility = View.GONE
                        }

                    } else {
                        TopPlayerActivity.emptyView.visibility = View.VISIBLE
                        TopPlayerActivity.playersList.visibility = View.GONE
                    }

                } catch (e: Exception) {
                    Log.e("TopPlayers", "Error parsing response", e)
                    TopPlayerActivity.emptyView.visibility = View.VISIBLE
                    TopPlayerActivity.playersList.visibility = View.GONE
                }
            }

            else -> {
                // ---- TransactionhistoryActivity logic ----

                TransactionhistoryActivity.loadingView.visibility = View.GONE

                try {
                    val shownView: View
                    // getBoolean and getString throw JSONException on a missing key, so one
                    // incomplete record ends the parse and shows the empty view.
                    if (response!!.getBoolean("success")) {
                        val dataArray = response.getJSONArray("data")
                        // Cleared before the loop. When a later record throws, the records added
                        // so far stay in the shared list, but the adapter is not updated.
                        TransactionhistoryActivity.withdrawItems.clear()

                        for (i in 0 until dataArray.length()) {
                            val obj = dataArray.getJSONObject(i)
                            obj.getString("id")
                            obj.getString("user_id")
                            val amount = obj.getString("amount")
                            val mobile = obj.getString("mobile")
                            val accountType = obj.getString("account_type")
                            val tnxNum = obj.getString("tnx_num")
                            val status = obj.getString("status")
                            obj.getString("action_time")
                            val created = obj.getString("created")
                            val userName = obj.getString("user_name")

                            // id, user_id and action_time are read only to require their presence.
                            // The remaining strings map onto the Withdrawal fields.
                            val withdrawal = Withdrawal().apply {
                                this.amount = amount
                                this.number = mobile
                                this.method = accountType
                                this.details = tnxNum
                                this.status = status
                                this.date = created
                                this.name = userName
                            }

                            TransactionhistoryActivity.withdrawItems.add(withdrawal)
                        }

                        if (TransactionhistoryActivity.withdrawItems.isEmpty()) {
                            shownView = TransactionhistoryActivity.emptyView
                        } else {
                            // A new adapter is built on each successful response and stored in the
                            // activity's static slot before it is attached to the list.
                            val listAdapter = ListAdapter(2)
                            listAdapter.context = TransactionhistoryActivity.instance
                            listAdapter.items = TransactionhistoryActivity.withdrawItems
                            TransactionhistoryActivity.withdrawAdapter = listAdapter
                            TransactionhistoryActivity.historyList.adapter = TransactionhistoryActivity.withdrawAdapter
                            TransactionhistoryActivity.withdrawAdapter.notifyDataSetChanged()
                            shownView = TransactionhistoryActivity.historyList
                        }
                    } else {
                        shownView = TransactionhistoryActivity.emptyView
                    }

                    // Only the chosen view is made visible here. The empty view is not hidden when
                    // the list is shown.
                    shownView.visibility = View.VISIBLE

                } catch (e: Exception) {
                    e.printStackTrace()
                    TransactionhistoryActivity.emptyView.visibility = View.VISIBLE
                }
            }
        }

    }

}
