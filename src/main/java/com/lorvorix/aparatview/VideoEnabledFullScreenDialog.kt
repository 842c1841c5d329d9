/*
 * Shows a given view in a black full-screen dialog, inside a container held to a 16:9 ratio; taps
 * on the dismiss area only call dismissCallback.
 */
package com.lorvorix.aparatview

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import cyrilix.alphabet.product.R

class VideoEnabledFullScreenDialog(
    context: Context,
    val contentView: FrameLayout,
    val dismissCallback: () -> Unit
) : Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    companion object{

        const val DEFAULT_STATE = 0

    }

    val aspectRatio = "16:9"

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        setContentView(R.layout.dialog_video_enabled_fullscreen)

        // The cast below needs this container's parent to be a ConstraintLayout.
        val container = findViewById<FrameLayout>(R.id.dvef_fullscreenContainer)

        (container.layoutParams as ConstraintLayout.LayoutParams).apply {

            this.dimensionRatio = aspectRatio

            // Setting the params again requests a new layout, so the ratio applies.
            container.layoutParams = this

        }

        // addView throws if contentView already has a parent.
        findViewById<FrameLayout>(R.id.dvef_fullscreenContainer).addView(
            contentView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        findViewById<View>(R.id.dvef_dismissArea).setOnClickListener {

            // The dialog is not dismissed here; the callback must do that.
            dismissCallback()

        }

    }

}
