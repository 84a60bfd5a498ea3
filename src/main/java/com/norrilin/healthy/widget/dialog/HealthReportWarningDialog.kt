/*
 * Shows a full-screen warning dialog that lists the organ scores below 60 and passes button taps
 * to a listener supplied by the caller. The views are looked up in onCreate, which runs on the
 * first show, so setContent and setScoreData only take effect when called after that. Before then
 * the view fields are null and the safe calls do nothing. Taps reach onClick, which dismisses the
 * dialog for the close button and otherwise forwards to the OnClickListener set with
 * setClickListener. When built from a ComponentActivity, the dialog also dismisses itself when
 * that activity is destroyed.
 */
package com.norrilin.healthy.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norrilin.healthy.R
import com.norrilin.healthy.model.HealthAnalysisByDay

/**
 * The class is both the lifecycle observer and the click listener, so the same instance is
 * registered with the activity lifecycle and with each button.
 */
class HealthReportWarningDialog(
    context: Context,
    themeResId: Int,
) : Dialog(context, themeResId),
    LifecycleEventObserver,
    View.OnClickListener {
    private var ivInfo: ImageView? = null
    private var tvContent: TextView? = null
    private var tvCheckReport: TextView? = null
    private var tvClose: TextView? = null
    private var tvCheckCardiacFunction: TextView? = null
    private var tvCheckLiverFunction: TextView? = null
    private var tvCheckSpleenFunction: TextView? = null
    private var tvCheckKidneyFunction: TextView? = null
    private var relCardiacFunction: RelativeLayout? = null
    private var relLiverFunction: RelativeLayout? = null
    private var relSpleenFunction: RelativeLayout? = null
    private var relKidneyFunction: RelativeLayout? = null
    private var tvCardiacFunctionPoints: TextView? = null
    private var tvLiverFunctionPoints: TextView? = null
    private var tvSpleenFunctionPoints: TextView? = null
    private var tvKidneyFunctionPoints: TextView? = null
    /**
     * Receives the report and per-organ check taps; while it is null those taps are ignored, but
     * close still works.
     */
    private var onClickListener: OnClickListener? = null

    companion object {
        /**
         * Always creates a new dialog; none is kept.
         */
        fun buildDialog(context: Context): HealthReportWarningDialog {
            return HealthReportWarningDialog(context, R.style.MyDialog)
        }
    }

    /**
     * Registration happens at construction, before any show. For any other Context type no
     * observer is added and the dialog is not dismissed automatically.
     */
    init {
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_health_report_warning_dialog)
        val window = window
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        window!!.setLayout(-1, -1)
        window?.setGravity(Gravity.CENTER)
        ivInfo = findViewById(R.id.iv_info)
        tvContent = findViewById(R.id.tv_dialog_content)
        tvCheckReport = findViewById(R.id.tv_check_report)
        tvClose = findViewById(R.id.tv_close)
        tvCheckCardiacFunction = findViewById(R.id.tv_check_cardiac_function)
        tvCheckLiverFunction = findViewById(R.id.tv_check_liver_function)
        tvCheckSpleenFunction = findViewById(R.id.tv_check_spleen_function)
        tvCheckKidneyFunction = findViewById(R.id.tv_check_kidney_function)
        relCardiacFunction = findViewById(R.id.rel_cardiac_function)
        relLiverFunction = findViewById(R.id.rel_liver_function)
        relSpleenFunction = findViewById(R.id.rel_spleen_function)
        relKidneyFunction = findViewById(R.id.rel_kidney_function)
        tvCardiacFunctionPoints = findViewById(R.id.tv_cardiac_function_points)
        tvLiverFunctionPoints = findViewById(R.id.tv_liver_function_points)
        tvSpleenFunctionPoints = findViewById(R.id.tv_spleen_function_points)
        tvKidneyFunctionPoints = findViewById(R.id.tv_kidney_function_points)
        // Both the back key and a touch outside cancel this dialog.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        tvCheckReport?.setOnClickListener(this)
        tvClose?.setOnClickListener(this)
        tvCheckCardiacFunction?.setOnClickListener(this)
        tvCheckLiverFunction?.setOnClickListener(this)
        tvCheckSpleenFunction?.setOnClickListener(this)
        tvCheckKidneyFunction?.setOnClickListener(this)
    }

    /**
     * A null or empty string hides the text view; a non-empty one only replaces the text and
     * leaves visibility as it is.
     */
    fun setContent(content: String?) {
        if (content.isNullOrEmpty()) {
            tvContent?.visibility = View.GONE
        } else {
            tvContent?.text = content
        }
    }

    @SuppressLint("SetTextI18n")
    fun setScoreData(data: HealthAnalysisByDay) {
        // A null synthesis makes every score null, which the checks below treat as 0.
        val synthesis = data.synthesis
        val hearScore = synthesis?.heartMultiScore
        val spiritScore = synthesis?.spiritScore
        val cerebrovascularScore = synthesis?.cardiovascularScore
        val liverScore = synthesis?.liverMultiScore
        val autonomicScore = synthesis?.autonersScore
        val sleepQuality = synthesis?.sleepqualiScore
        val diurnalScore = synthesis?.diurnalrhythmScore
        val kidneyScore = synthesis?.kidneyMultiScore
        val energyScore = synthesis?.energyScore
        val sympatheticScore = synthesis?.sympatheticScore
        val spleenScore = synthesis?.spleenScore
        val developmentScore = synthesis?.bmiScore

        // Scores arrive as strings; only the integer part decides whether a warning is shown
        if ((hearScore?.toFloat() ?: 0f).toInt() < 60) {
            // Reached when the truncated value is below 60: a score of 59.9 gives 59 and lands
            // here, 60.5 gives 60 and goes to the else branch, and a null score counts as 0 and
            // also lands here.
            relCardiacFunction?.visibility = View.VISIBLE
            // The score is shown as received, followed by the localized points suffix.
            tvCardiacFunctionPoints?.text = "$hearScore${context.getString(R.string.points)}"
        } else {
            // Hiding explicitly matters when the same dialog is filled again, so a row shown
            // earlier disappears once its score reaches 60.
            relCardiacFunction?.visibility = View.GONE
        }
        if ((liverScore?.toFloat() ?: 0f).toInt() < 60) {
            relLiverFunction?.visibility = View.VISIBLE
            tvLiverFunctionPoints?.text = "$liverScore${context.getString(R.string.points)}"
        } else {
            relLiverFunction?.visibility = View.GONE
        }
        if ((kidneyScore?.toFloat() ?: 0f).toInt() < 60) {
            relKidneyFunction?.visibility = View.VISIBLE
            tvKidneyFunctionPoints?.text = "$kidneyScore${context.getString(R.string.points)}"
        } else {
            relKidneyFunction?.visibility = View.GONE
        }
        if ((spleenScore?.toFloat() ?: 0f).toInt() < 60) {
            relSpleenFunction?.visibility = View.VISIBLE
            tvSpleenFunctionPoints?.text = "$spleenScore${context.getString(R.string.points)}"
        } else {
            relSpleenFunction?.visibility = View.GONE
        }
    }

    /**
     * Dismissing on ON_DESTROY keeps a showing dialog from outliving its activity; every other
     * event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                if (this.isShowing) {
                    this.dismiss()
                }
            }

            else -> {}
        }
    }

    override fun onClick(v: View?) {
        // A null view or an unknown id matches no branch and does nothing. Only close dismisses;
        // the other buttons leave the dialog open and just notify the listener.
        when (v?.id) {
            R.id.tv_close -> {
                this.dismiss()
            }
            R.id.tv_check_report -> {
                onClickListener?.onCheckReportClick()
            }
            R.id.tv_check_cardiac_function -> {
                onClickListener?.onCheckCardiacFunctionClick()
            }
            R.id.tv_check_liver_function -> {
                onClickListener?.onCheckLiverFunctionClick()
            }
            R.id.tv_check_spleen_function -> {
                onClickListener?.onCheckSpleenFunctionClick()
            }
            R.id.tv_check_kidney_function -> {
                onClickListener?.onCheckKidneyFunctionClick()
            }
        }
    }

    /**
     * Can be set before or after show, since onClick reads the field at tap time; null stops the
     * callbacks.
     */
    fun setClickListener(listener: OnClickListener?) {
        this.onClickListener = listener
    }

    /**
     * One callback for each button except close, which the dialog handles itself.
     */
    interface OnClickListener {
        fun onCheckReportClick()
        fun onCheckCardiacFunctionClick()
        fun onCheckLiverFunctionClick()
        fun onCheckSpleenFunctionClick()
        fun onCheckKidneyFunctionClick()
    }
}
