package com.selvavio.zxs.util

import android.content.Context
import android.net.Uri
import android.support.v4.content.FileProvider
import java.io.File

object AppUtils {
    /** A content:// uri for the file through the app's FileProvider, to hand to the camera. */
    @JvmStatic
    fun getFileUri(context: Context?, file: File): Uri? =
        context?.let { FileProvider.getUriForFile(it, it.packageName + ".fileprovider", file) }
}
