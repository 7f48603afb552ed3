/*
 * Shows a full-screen OTP entry dialog over MainActivity, sends the typed code to the email OTP
 * verification endpoint and reports every HTTP reply to the OnSubmitClick listener. onViewCreated
 * binds the views and starts a 32-second countdown through setTimer. During the countdown the
 * resend button stays disabled and grey; when it ends, resend turns active, and pressing it
 * restarts the countdown and notifies ResendOtpClickListener. Submit passes the trimmed code to
 * verifyOtpFromEmailApiCall, and a 200 reply closes the dialog while any other reply clears the
 * field. The timer is shared state: setTimer cancels any running timer before starting another,
 * and onDestroy cancels it.
 */
package com.galvitix.android.customviews

import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment

import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.models.LoginResponseModel
import com.galvitix.android.otpView.OtpView
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.webservice.ApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Listeners and data come only through the constructor and are not saved in arguments, so the
 * defaults apply when the system recreates the fragment. userId goes into the verification
 * request, and text is shown as the message.
 */
class OtpVerificationDialog(private val activity: Activity? = null, private val text: String = "", private val userId: Int = 0, private val onSubmitClick: OnSubmitClick? = null, private val resendOtpClickListener: ResendOtpClickListener? = null) : DialogFragment() {

    private var secondsText = ""
    private var minutesText = ""
    private var iv_back_to_page: ImageView? = null
    private var tv_msg : TypefacedTextViewLight? = null
    private var et_otp: OtpView? = null
    private var btn_submit: LinearLayout? = null
    private var btn_resend: LinearLayout? = null
    private var tv_resend_otp: TextView? = null
    private var tv_timer: TypefacedTextViewSemiBold? = null
    private var otpTimer: CountDownTimer? = null
    private var resendCode: TypefacedTextViewSemiBold? = null

    /**
     * Countdown state read and written by each onTick: secondsLeft is the number shown next and
     * minute is the minutes part. setTimer resets both.
     */
    private var secondsLeft = 0
    private var minute = 0

    /**
     * Receives the raw Retrofit response for every HTTP reply, successful or not, before the
     * dialog decides whether to close.
     */
    interface OnSubmitClick {
        fun onSubmitButtonClick(loginResponseModel: Response<LoginResponseModel>)
    }

    /**
     * Called on a resend press, after the dialog has restarted its countdown and cleared the
     * entered code.
     */
    interface ResendOtpClickListener {
        fun onResendOtpClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (no-argument constructor), it has lost its listeners: it closes.
        if (onSubmitClick == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_verify_otp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        // The status bar colour goes to the window of the activity passed to the constructor; when
        // that is null, nothing changes.
        activity?.window?.statusBarColor = (ContextCompat.getColor(requireActivity(), R.color.color_darkgray_appbg))
        iv_back_to_page = requireView().findViewById<ImageView>(R.id.iv_back_to_page)!!
        tv_msg = requireView().findViewById<TypefacedTextViewLight>(R.id.tv_verfication_code_number)!!
        et_otp = requireView().findViewById<OtpView>(R.id.otp_view)!!
        btn_resend = requireView().findViewById<LinearLayout>(R.id.ll_resend)!!
        tv_resend_otp = requireView().findViewById<TextView>(R.id.tv_resend_otp)!!
        tv_timer = requireView().findViewById<TypefacedTextViewSemiBold>(R.id.tv_timer)!!
        resendCode = requireView().findViewById<TypefacedTextViewSemiBold>(R.id.resendCode)!!

        btn_submit = requireView().findViewById<LinearLayout>(R.id.ll_done)!!
        // Color.parseColor throws IllegalArgumentException for a malformed colour string, so the
        // preference must hold a valid colour before this dialog opens.
        resendCode?.setTextColor(Color.parseColor(SharedPreferenceUtility.button_selection_color))
        tv_timer?.setTextColor(Color.parseColor(SharedPreferenceUtility.button_selection_color))
        this.tv_msg!!.text = text
        // Clears only the underline flag (8) of the paint flags and keeps the rest. For example,
        // flags 13 (0b1101) become 5 (0b0101).
        et_otp!!.setPaintFlags(et_otp!!.getPaintFlags() and Paint.UNDERLINE_TEXT_FLAG.inv())
        // Starting the countdown as soon as the views are bound means resend begins disabled.
        setTimer()

        // On the keyboard's Done action only the soft keyboard is hidden and the event is
        // consumed; other actions fall through to default handling.
        et_otp?.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = context?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(et_otp?.windowToken, 0)
                return@OnEditorActionListener true
            }
            false
        })

        // Empty or whitespace-only input never reaches the server and sets an error instead; for
        // example "  " trims to "" and shows "Please enter OTP".
        btn_submit!!.setOnClickListener {
            if (et_otp!!.text != null) {
                val otp = et_otp!!.text.toString().trim()
                if (otp.isNotEmpty()) {
                    verifyOtpFromEmailApiCall(otp)
                } else {
                    et_otp!!.requestFocus()
                    et_otp!!.error = "Please enter OTP"
                    et_otp!!.setFocusable(true)
                }
            }
        }

        // Resend is enabled only after onFinish. A press re-enables submit, restarts the countdown
        // (which disables resend again), clears the field and then asks the listener to send a new
        // code.
        btn_resend!!.setOnClickListener {
            btn_submit!!.isEnabled = true
            btn_submit!!.isClickable = true
            setTimer()
            et_otp?.text?.clear()
            et_otp!!.requestFocus()
            et_otp!!.isFocusable = true
            resendOtpClickListener?.onResendOtpClicked()
        }

        iv_back_to_page!!.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Cancelling first keeps a single timer running, so two timers never tick the same counters.
     * The resend button is reset to its grey, disabled look before counting restarts.
     */
    private fun setTimer() {
        if (otpTimer != null) {
            otpTimer!!.cancel()
        }
        tv_timer!!.text = " 00:00"
        btn_resend!!.isEnabled = false
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_outline_grey, null)
        btn_resend!!.background = drawable
        tv_resend_otp!!.setTextColor(resources.getColor(R.color.coolGrey ))
        secondsLeft = 32
        minute = 0
        minutesText = ""
        secondsText = ""
        // onTick fires about once a second. Each tick shows the current secondsLeft and then
        // decrements it.
        otpTimer = object : CountDownTimer(32000, 1000) {
            // Values under 10 get a leading zero and zero or below shows "00", so a secondsLeft of
            // 32 shows " 00:32" and 7 shows " 00:07".
            override fun onTick(l: Long) {
                btn_resend!!.isEnabled = false
                minutesText = " 0$minute"
                secondsText = if (secondsLeft > 0) {
                    if (secondsLeft < 10) {
                        "0$secondsLeft"
                    } else {
                        "" + secondsLeft
                    }
                } else {
                    "00"
                }
                tv_timer!!.text = "$minutesText:$secondsText"

                // minute starts at 0 in setTimer, so this branch is skipped and the minutes part
                // stays " 00".
                if (minute > 0)
                    minute -= 1;

                secondsLeft--
            }

            // When the 32 seconds run out, resend becomes enabled with white text and the outline
            // background, and the OTP field shows an error prompting a resend.
            override fun onFinish() {
                tv_timer!!.text = " 00:00"
                btn_resend!!.isEnabled = true
                btn_submit!!.isEnabled = true

                et_otp!!.requestFocus()
                et_otp!!.error = "Please resend OTP"
                et_otp!!.setFocusable(true)

                tv_resend_otp!!.setTextColor(resources.getColor(R.color.colorWhite))
                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.bg_outline, null)
                btn_resend!!.background = drawable
                btn_resend!!.isClickable = true
                btn_submit!!.isClickable = true
            }
        }
        otpTimer!!.start()
    }

    private fun verifyOtpFromEmailApiCall(code: String) {
        // Builds the request from userId, the entered code, values held in SharedPreferenceUtility
        // and fixed platform and version strings. The call must be non-null, as the next line
        // asserts.
        val call = ApiClient.getRestService().verifyOtpFromEmail(userId, SharedPreferenceUtility.countryCode, SharedPreferenceUtility.publisher_id, "android-phone", SharedPreferenceUtility.advertisingId, SharedPreferenceUtility.ipAddress, SharedPreferenceUtility.channelId, "1.0.1", code, SharedPreferenceUtility.userAgent)

        call!!.enqueue(object : Callback<LoginResponseModel> {
            // Every HTTP reply reaches onSubmitClick first, and only status 200 then dismisses.
            // Retrofit leaves body() null for non-2xx codes, so a 401 clears the field without a
            // toast, while a 2xx other than 200 that carries a message shows it.
            override fun onResponse(call: Call<LoginResponseModel>, responseModel: Response<LoginResponseModel>) {
                val statusCode = responseModel.code()
                val loginResponseModel = responseModel.body()

                onSubmitClick?.onSubmitButtonClick(responseModel)

                if (statusCode == 200) {
                    dismiss()
                } else {
                    et_otp?.setText("")
                    et_otp?.requestFocus()
                    if (loginResponseModel?.message != null && loginResponseModel.message!!.isNotEmpty()) {
                        Toast.makeText(activity, "" + loginResponseModel.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Runs on network or conversion failure. onSubmitClick is not called, and the field
            // keeps its text.
            override fun onFailure(call: Call<LoginResponseModel>, t: Throwable) {
                Toast.makeText(activity, "Something went wrong. Please try again after sometime", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Sizing the window here, after the dialog is built, makes it fill the screen, and the
     * transparent background lets the layout's own background show.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window!!.setLayout(width, height)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setGravity(Gravity.CENTER)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep using the
        // view fields after destruction.
        if(otpTimer != null){
            otpTimer!!.cancel()
        }
    }
}
