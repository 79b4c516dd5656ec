// Stand-in for catchpig's LoadingView, not served here: a small version written from this
// project's callers, which only name it in a layout (LayoutLoadingBinding).
package com.catchpig.loading.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class LoadingView(context: Context, attrs: AttributeSet?) : View(context, attrs)
