package com.norrilin.healthy.ui.healthy_file

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

/**
 * The device's media store, which Robolectric doesn't have: the crop screen saves its result to the
 * album through it (utilcodex ImageUtils.save2Album). Each inserted image is a file; queries give
 * its path as the `_data` column.
 */
class TestMediaStore : ContentProvider() {
    private val files = mutableMapOf<Long, File>()

    override fun onCreate() = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = files.size + 1L
        val dir = File(context!!.cacheDir, "album").apply { mkdirs() }
        files[id] = File(dir, values?.getAsString("_display_name") ?: "image$id").apply { createNewFile() }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files.getValue(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode))

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf("_data")).apply { files[ContentUris.parseId(uri)]?.let { addRow(arrayOf(it.path)) } }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 1

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun getType(uri: Uri): String = "image/jpeg"
}
