/*
 * Shows a centered dialog with a share card for an evaluation result, and saves that card as an
 * image after a long press once storage permission is granted. newInstance packs the title, cover
 * URL and type into the fragment arguments, and lazy properties read them the first time the views
 * need them. onViewCreated binds the layout, fills the views and wires the close and long-press
 * listeners. A long press captures the card into pendingBitmap and keeps the permission requester
 * in a field before launching it, so the granted callback can read the bitmap back, save it and
 * dismiss the dialog.
 */
package com.zenvetia.yiyunguess.evaluation

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.zenvetia.calligraphy.base.CommonDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.FileUtils
import com.zenvetia.calligraphy.utils.MediaStoreUtils
import com.zenvetia.yiyunguess.app_yiyun_native.R
import com.zenvetia.yiyunguess.app_yiyun_native.databinding.DialogEvaluationShareBinding
import info.AppInfoManager
import info.UserInfoManager
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructPermissionsRequest
import screenshot.ScreenshotUtils

class EvaluationShareDialog : DialogFragment(R.layout.dialog_evaluation_share) {

    private var _binding: DialogEvaluationShareBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var pendingBitmap: Bitmap? = null

    /** Held here because the library keeps the request's callbacks only weakly. */
    private var permissionRequester: PermissionsRequester? = null

    private val title by lazy { arguments?.getString("title") }
    private val coverUrl by lazy { arguments?.getString("coverUrl") }
    /**
     * Falls back to 1 when there are no arguments or no "type" key; only 2 switches the card to
     * its alternate assets.
     */
    private val type by lazy { arguments?.getInt("type", 1) ?: 1 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.commonDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Centered, wrap-content dialog window
        dialog?.window?.let {
            val attributes = it.attributes
            it.setGravity(Gravity.CENTER)
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
        }

        // Binding must be set before populateViews and setupListeners, since both read it through
        // the non-null accessor.
        _binding = DialogEvaluationShareBinding.bind(view)
        populateViews()
        setupListeners()
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy reachable.
        _binding = null
        super.onDestroyView()
    }

    private fun populateViews() {
        // Only type 2 replaces the title text, background and triangle images; any other value
        // keeps whatever the layout already shows.
        if (type == 2) {
            binding.tvEvaluationTitle.text = getString(R.string.mind_evaluation_title)
            binding.ivShareBg.setImageResource(R.drawable.mind_evaluation_share_bg)
            binding.ivTriangle.setImageResource(R.drawable.evaluation_share_blue_triangle)
        }
        binding.tvTitle.text = title

        binding.ivCover.setImageURI(coverUrl)
        binding.ivAvatar.setImageURI(UserInfoManager.getInstance().getAvatarUrl())
        binding.ivShareImage.setImageURI(AppInfoManager.getInstance().getImageUrl())
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener(this::onCloseClick)
        binding.content.setOnLongClickListener(this::onContentLongClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onContentLongClick(view: View): Boolean {
        // The capture covers only the content view, so the close button outside it is not part of
        // the saved image.
        val bitmap = ScreenshotUtils.getScreenshotBitmap(binding.content)
        saveWithPermission(bitmap)
        // Returning true consumes the long press so no click handling follows it.
        return true
    }

    private fun saveWithPermission(bitmap: Bitmap) {
        val permissionRequest = constructPermissionsRequest(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            onShowRationale = this::showRationaleForStorage,
            onNeverAskAgain = this::onStorageNeverAskAgain,
            requiresPermission = {
                val pending = getPendingBitmap()
                if (pending != null) {
                    saveBitmap(pending)
                }
            }
        )
        // Stored before launch so the bitmap is in place whenever the granted callback runs; a
        // later long press overwrites it with the newer capture.
        pendingBitmap = bitmap
        permissionRequester = permissionRequest
        permissionRequest.launch()
    }

    fun onStorageNeverAskAgain() {
        // Reached when the user has refused with "don't ask again", so the only route left is the
        // app's system settings page opened by the positive button.
        CommonDialog.Builder(requireContext())
            .setTitle(getString(R.string.bf_storage_tips_titls))
            .setContent(getString(R.string.bf_save_img_error_tips, AndroidUtils.getAppName(requireContext())))
            .setContentGravity(Gravity.START)
            .setPositiveText(getString(R.string.confirm))
            .setPositiveClickListener { view ->
                val intent = Intent()
                intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", requireContext().packageName, null)
                startActivityForResult(intent, 1001)
            }
            .setNegativeText(getString(R.string.cancel))
            .build()
            .show()
    }

    fun saveBitmap(bitmap: Bitmap) {
        // The same bitmap is written through both helpers before the dialog closes.
        FileUtils.saveBitmap(requireContext(), bitmap)
        MediaStoreUtils.insertBitmap(requireContext(), bitmap)
        dismiss()
    }

    fun showRationaleForStorage(request: PermissionRequest) {
        // The system permission prompt continues only through request.proceed() on confirm;
        // choosing cancel leaves the request unresolved and saves nothing.
        CommonDialog.Builder(requireContext())
            .setTitle(getString(R.string.bf_storage_tips_titls))
            .setContent(getString(R.string.bf_get_storage_to_save_img))
            .setContentGravity(Gravity.START)
            .setPositiveText(getString(R.string.confirm))
            .setPositiveClickListener { request.proceed() }
            .setNegativeText(getString(R.string.cancel))
            .build()
            .show()
    }

    fun getPendingBitmap(): Bitmap? = pendingBitmap

    companion object {
        fun newInstance(
            title: String,
            coverUrl: String,
            type: Int = 1
        ): EvaluationShareDialog {
            // Values go into arguments rather than constructor parameters, which lets the fragment
            // restore them when it is recreated, and the lazy properties read them from there.
            return EvaluationShareDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("coverUrl", coverUrl)
                    putInt("type", type)
                }
            }
        }
    }
}
