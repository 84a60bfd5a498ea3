/*
 * Holds two non-null strings, a file URL and a file path, as a plain class without data-class
 * equals or copy.
 */
package com.norrilin.healthy.model

class UploadAvatar (
    val fileUrl: String,
    val filePath: String)
