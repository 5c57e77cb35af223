/*
 * Shows a dialog with a teacher's WeChat QR code and ID, lets the user copy the ID or save the QR
 * image, and reports analytics events when launched with action type "1". The companion show
 * builds the instance, puts the sign object and action type into arguments, and shows it through
 * FragmentUtils; lazy fields read them back later. Saving has two stages: the save button checks
 * the QR URL and hands off to PermissionHelper, and saveWxCodeImage writes the image on a worker
 * context and then tries to open WeChat.
 */
package com.zenvetia.calligraphy.ui.bbs.advertise

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.CommonDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.AnalyticsTracker
import com.zenvetia.calligraphy.utils.FragmentUtils
import com.zenvetia.calligraphy.utils.ImageSaver
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.PackageUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.core.R
import com.zenvetia.module.core.databinding.DialogAdvertiseAddTeacherWxBinding
import kotlinx.coroutines.launch
import permissions.dispatcher.PermissionRequest

class AdvertiseAddTeacherWXDialog : DialogFragment() {

    companion object {
        /**
         * The dismiss callback is stored in a field, not the Bundle; only sign and actionType go
         * into arguments.
         */
        fun show(
            fragmentManager: FragmentManager,
            sign: SignExperienceCourseDataObject,
            actionType: String = "",
            onDismissListener: ((DialogFragment) -> Unit)? = null
        ): AdvertiseAddTeacherWXDialog {
            val args = Bundle().apply {
                putParcelable("sign", sign)
                putString("actionType", actionType)
            }
            return AdvertiseAddTeacherWXDialog().apply {
                onDismissListener?.let { setOnDismissListener(it) }
                arguments = args
            }.also { FragmentUtils.showFragment(it, fragmentManager, "AdvertiseAddTeacherWXDialog") }
        }
    }

    private lateinit var binding: DialogAdvertiseAddTeacherWxBinding
    /**
     * Lazy, so it is read from arguments the first time it is used, not when the fragment is
     * constructed; it is null if no "sign" was put.
     */
    private val sign: SignExperienceCourseDataObject? by lazy {
        arguments?.getParcelable("sign")
    }
    private val actionType: String? by lazy {
        arguments?.getString("actionType")
    }

    private var dismissListener: ((DialogFragment) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.commonDialogTheme)
        // The default actionType is "", so the exposure event fires only when a caller passes "1"
        // explicitly.
        if (actionType == "1") {
            // BF 课程详情页"添加微信"弹窗曝光
            AnalyticsTracker.track(
                "add_wechat_popup_screen",
                "BFcourse_detail_page",
                sign?.orderNo
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAdvertiseAddTeacherWxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hands the object to the layout's data binding, which fills the text fields; the QR image
        // is loaded separately below.
        binding.sign = sign
        // The !! below holds because this branch runs only when sign and its wxChatCode are both
        // non-null and non-empty. Otherwise the view keeps whatever the layout sets.
        if (!sign?.wxChatCode.isNullOrEmpty()) {
            Glide.with(this)
                .asBitmap()
                .load(sign!!.wxChatCode)
                .placeholder(R.drawable.icon_placeholder)
                .into(binding.qr)
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.copy.setOnClickListener {
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The same value is used as the clip label and the text. When the ID is null, an empty
            // string is copied and the success toast still shows.
            val clip = ClipData.newPlainText(sign?.wxChatId ?: "", sign?.wxChatId ?: "")
            clipboard.setPrimaryClip(clip)
            ToastUtils.showToast(requireContext(), R.string.AdvertiseAddTeacherWxDialog_string_copy_success)
        }

        binding.save.setOnClickListener {
            // This analytics event fires before the URL check, so it is recorded even when saving
            // then stops with the path-error toast.
            if (actionType == "1") {
                // BF 课程详情页"添加微信"弹窗点击保存二维码
                AnalyticsTracker.track(
                    "click_save_btn",
                    "BFcourse_detail_page",
                    sign?.orderNo
                )
            }

            val uri = sign!!.wxChatCode
            // Stops here when there is no QR URL, so no permission request is made for an image
            // that cannot be saved.
            if (uri.isNullOrEmpty()) {
                ToastUtils.showMessageToast(
                    requireContext(),
                    AppContextHolder.get()
                        .getString(R.string.AdvertiseAddTeacherWxDialog_string_image_path_error)
                )
                return@setOnClickListener
            }
            requestWritePermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Passes the request code and grant results to PermissionHelper, which decides which
        // outcome to act on.
        PermissionHelper.handleResult(this, requestCode, grantResults)
    }

    fun setOnDismissListener(listener: (DialogFragment) -> Unit) {
        this.dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the framework's own dismiss handling, and gets this fragment so the caller
        // can tell which dialog closed.
        dismissListener?.invoke(this)
    }

    fun requestWritePermission() {
        PermissionHelper.requestWrite(this)
    }

    fun showRationaleDialog(request: PermissionRequest) {
        // Tapping the positive button calls request.proceed() so the permission request continues.
        // The negative button gets a label only, with no listener attached.
        CommonDialog.Builder(requireContext())
            .setTitle(R.string.AdvertiseAddTeacherWxDialog_string_please_grant_right)
            .setMessage(R.string.AdvertiseAddTeacherWxDialog_string_we_need_right)
            .setGravity(Gravity.START)
            .setPositiveButton(R.string.AdvertiseAddTeacherWxDialog_string_sure)
            .setOnPositiveClickListener { request.proceed() }
            .setNegativeButton(R.string.AdvertiseAddTeacherWxDialog_string_cancel)
            .create().show()
    }

    fun saveWxCodeImage() {
        // The save runs on KotlinExt.workerContext inside lifecycleScope, so the coroutine is tied
        // to this fragment's lifecycle.
        lifecycleScope.launch(KotlinExt.workerContext) {
            // ImageSaver returns a boolean, and that alone chooses between the success path and
            // the failure toast.
            val result = ImageSaver.saveImage(requireContext(), sign!!.wxChatCode)
            if (result) {
                ToastUtils.showTextToast(
                    requireContext(),
                    AppContextHolder.get()
                        .getString(R.string.AdvertiseAddTeacherWxDialog_string_image_saved)
                )

                // WeChat is opened only after a successful save, so the user can scan the image
                // just stored. If WeChat is not installed, a toast is shown instead.
                if (PackageUtils.isWeChatInstalled(requireContext())) {
                    PackageUtils.openWeChat(requireContext())
                } else {
                    ToastUtils.showToast(
                        requireContext(),
                        R.string.AdvertiseAddTeacherWxDialog_string_weixin_not_fount
                    )
                }
            } else {
                ToastUtils.showTextToast(
                    requireContext(),
                    AppContextHolder.get()
                        .getString(R.string.AdvertiseAddTeacherWxDialog_string_image_save_failed)
                )
            }
        }
    }

    fun showPermissionDeniedDialog() {
        // The message text is formatted with the app name from AndroidUtils, so it names this app
        // when asking the user to grant the right.
        CommonDialog.Builder(requireContext())
            .setTitle(R.string.AdvertiseAddTeacherWxDialog_string_please_grant_right)
            .setMessageText(
                AppContextHolder.get().getString(
                    R.string.AdvertiseAddTeacherWxDialog_string_because_no_right,
                    AndroidUtils.getAppName(requireContext())
                )
            )
            .setGravity(Gravity.START)
            .setPositiveButton(R.string.AdvertiseAddTeacherWxDialog_string_sure)
            .setOnPositiveClickListener {
                // Opens this app's system details page through a "package:" URI built from the
                // package name, using request code 1001.
                startActivityForResult(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)),
                    1001
                )
            }
            .setNegativeButton(R.string.AdvertiseAddTeacherWxDialog_string_cancel)
            .create().show()
    }
}
