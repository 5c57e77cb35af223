/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, signature, phone and
 * WeChat binding. onCreate sets the row labels and registers a non-exported broadcast receiver,
 * then fills the rows from UserProfile values and observes the PersonInfoModel's avatar and
 * login-state data. Edits come back through activities started for result, action sheets, and a
 * photo picker whose chosen path goes to the view model for upload. Edit paths set the shared
 * infoChanged flag, and onDestroy reads it to send a single "updateUserInfo" event through
 * EventBridge before unregistering the receiver.
 */
package com.zenvetia.yiyunguess.mine.person

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.huantansheng.easyphotos.models.album.entity.Photo
import com.zenvetia.calligraphy.base.ActionSheet
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.calligraphy.base.FreeStudyBroadcastReceiver
import com.zenvetia.calligraphy.base.PhoneFormatter
import com.zenvetia.calligraphy.base.PhotoStyle
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.AnalyticsTracker
import com.zenvetia.yiyunguess.app_yiyun_native.EventBridge
import com.zenvetia.yiyunguess.app_yiyun_native.R
import com.zenvetia.yiyunguess.app_yiyun_native.databinding.ActivityPersonInfoNewBinding

import d7.PhotoPicker
import f7.PhotoPickCallback

import kotlinx.coroutines.launch

import t8.ServiceLocator
import t8.UserProfile

class PersonInfoActivity: BaseActivity() {

    private val viewModel by viewModels<PersonInfoModel>()
    /**
     * Forwards a WeChat code from the broadcast to viewModel.bindWechat and drops null codes; a
     * successful bind shows up later through the loginState observer in setupListeners.
     */
    private val wechatLoginReceiver =
        FreeStudyBroadcastReceiver(object : FreeStudyBroadcastReceiver.WxCodeListener {
            override fun onWxCode(code: String?) {
                code?.let {
                    viewModel.bindWechat(code)
                }
            }
        })
    private lateinit var binding: ActivityPersonInfoNewBinding
    /**
     * Set by an avatar change, a gender pick, a nickname or phone result, or a WeChat bind, and
     * read only in onDestroy, so repeated edits still produce one event.
     */
    private var infoChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonInfoNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsTracker.track("gerenziliao_page_show", "gerenziliao_page")
        AnalyticsTracker.track("yycc85", "grxxy_page")
        // initViews registers the receiver that onDestroy unregisters, so it must run during
        // onCreate before the other setup steps.
        initViews()
        loadUserInfo()
        initExtras()
        setupListeners()
    }

    override fun onDestroy() {
        // The event is sent before super.onDestroy, while the activity is still a valid sender.
        if (infoChanged) EventBridge.sendEvent("updateUserInfo", "修改用户信息")

        super.onDestroy()
        // unregisterReceiver throws if the receiver was never registered, for example when
        // onCreate failed before initViews, so the failure is swallowed here.
        kotlin.runCatching { unregisterReceiver(wechatLoginReceiver) }
    }

    private fun initExtras() {

    }

    private fun loadUserInfo() {
        // Snapshot taken before observing, so only an emitted avatar that differs from this
        // starting value marks the profile as changed; re-emitting the same value does not.
        val originAvatar = UserProfile.avatar.value
        viewModel.avatarData().observe(this) { finalAvatar ->
            binding.ivAvatar.setImageURI(finalAvatar)
            if (finalAvatar != originAvatar) {
                infoChanged = true
            }
        }

        binding.rowNickName.tvValue.text = UserProfile.nickName.value
        setGenderText(binding.rowGender.tvValue, viewModel.genderName())
        bindPhoneRow()
        // An empty WeChat value passes "", which bindOptionalRow shows as the bind prompt; any
        // stored value shows the fixed bound text instead.
        setWechatBindText(if (UserProfile.wechat.value.isEmpty()) "" else "已绑定")
    }

    private fun setupListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.rowSign.root.setOnClickListener {
            startActivityForResult(
                Intent(this, SignatureActivity::class.java),
                3
            )
        }
        binding.rowNickName.root.setOnClickListener {
            AnalyticsTracker.track("yycc87", "grxxy_page")
            // Request code 4 is matched in onActivityResult, which re-reads the nickname from
            // UserProfile.
            startActivityForResult(
                Intent(this, ModifyNickNameActivity::class.java),
                4
            )
        }
        binding.rowGender.root.setOnClickListener {
            val listener = object : ActionSheet.Listener {
                override fun onItemClick(which: Int) {
                    lifecycleScope.launch {
                        // which is zero-based, so item 0 (man) saves gender 1 and item 1 (woman)
                        // saves 2; the save runs in lifecycleScope and is cancelled if the
                        // activity is destroyed first.
                        UserInterestViewModel.saveGender(gender = which + 1)
                    }
                    // The analytics value is "1" for the man item and "2" for any other index.
                    AnalyticsTracker.track("click_gender","gerenziliao_page", if (which + 1 == 1) "1" else "2")
                    val newGender: Int = which + 1
                    val genderText: String
                    if (newGender == 1) {
                        genderText = getString(R.string.option_menu_man_text)
                    } else {
                        genderText = getString(R.string.option_menu_woman_text)
                    }
                    // The label is updated right away without waiting for the save coroutine to
                    // finish.
                    setGenderText(binding.rowGender.tvValue, genderText)
                    infoChanged = true
                }

                override fun onDismiss() {
                }
            }

            ActionSheet.Builder(this)
                .setCancelText(getString(R.string.cancel))
                .setItems(
                    getString(R.string.option_menu_man_text),
                    getString(R.string.option_menu_woman_text)
                )
                .setCancelable(true)
                .setListener(listener)
                .build()
                .show()
        }
        binding.ivAvatar.setOnClickListener {
            AnalyticsTracker.track("yycc86", "grxxy_page")
            val listener = object : ActionSheet.Listener {
                override fun onItemClick(which: Int) {
                    // Items are listed camera first, so index 0 opens the camera and any other
                    // index opens the album.
                    if (which != 0) {
                        AnalyticsTracker.track("click_touxiang_album", "gerenziliao_page")
                        pickAvatarFromAlbum()
                    } else {
                        AnalyticsTracker.track("click_touxiang_photo", "gerenziliao_page")
                        takeAvatarPhoto()
                    }
                }

                override fun onDismiss() {
                }
            }
            ActionSheet.Builder(this@PersonInfoActivity)
                .setCancelText(getString(R.string.cancel))
                .setItems(getString(R.string.dialog_menu_camera), getString(R.string.dialog_menu_gallery))
                .setListener(listener).build().show()
        }
        // Only a true value updates the row; false or null leaves the WeChat row as it was.
        viewModel.loginState().observe(this) { loginState ->
            if (loginState == true) {
                setWechatBindText("已绑定")
                infoChanged = true
            }
        }
    }

    private fun initViews() {
        binding.rowNickName.tvLabel.text = resources.getString(R.string.person_info_nick_name)
        binding.rowGender.tvLabel.text = resources.getString(R.string.person_info_gender)
        binding.rowSign.tvLabel.text = resources.getString(R.string.person_info_sign)
        binding.rowPhone.tvLabel.text = resources.getString(R.string.person_info_phone)
        binding.rowWechat.tvLabel.text = resources.getString(R.string.person_info_bindwx)

        // 注册广播
        val filter = IntentFilter()
        filter.addAction("com.freestudy.app.ACTION_WE_CHAT_LOGIN")
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering the WeChat login action to this
        // receiver.
        ContextCompat.registerReceiver(
            this,
            wechatLoginReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun pickAvatarFromAlbum() {
        PhotoPicker.album(this, false, false, PhotoStyle.DEFAULT)
            .setFileProviderAuthority(AndroidUtils.packageName(this) + ".fileprovider")
            .setCallback(object : PhotoPickCallback {
                override fun onResult(photos: ArrayList<Photo>?, captured: Boolean) {
                    // Only the first returned photo is used; a null list gives a null path, which
                    // saveAvatar ignores.
                    saveAvatar(photos?.get(0)?.path)
                }

                override fun onCancel() {}
            })
    }

    private fun takeAvatarPhoto() {
        PhotoPicker.camera(this, false)
            .setFileProviderAuthority(AndroidUtils.packageName(this) + ".fileprovider")
            .setCallback(object : PhotoPickCallback {
                override fun onResult(photos: ArrayList<Photo>?, captured: Boolean) {
                    // Handled the same way as the album result.
                    saveAvatar(photos?.get(0)?.path)
                }

                override fun onCancel() {}
            })
    }

    /**
     * An empty or null value gives a red bind prompt with a visible arrow and passes true to
     * onClick; otherwise the grey value is shown, the arrow is hidden but keeps its layout space,
     * and false is passed. Callers use that flag to decide whether a tap on the row does anything.
     */
    private fun bindOptionalRow(
        textView: TextView,
        value: String?,
        arrowView: ImageView,
        onClick: (Boolean) -> Unit
    ) {
        if (value.isNullOrEmpty()) {
            textView.setTextColor(Color.parseColor("#F1011D"))
            textView.text = "去绑定"
            arrowView.visibility = View.VISIBLE
            onClick(true)
        } else {
            textView.setTextColor(Color.parseColor("#4B4B4B"))
            textView.text = value
            arrowView.visibility = View.INVISIBLE
            onClick(false)
        }
    }

    private fun bindPhoneRow() {
        // The row is forced into the bind prompt only when gender is 0 and the phone is empty; in
        // every other case the raw phone goes through PhoneFormatter.format, and what that returns
        // decides the row state.
        val phone = if (UserProfile.gender.value == 0 && UserProfile.phone.value.isEmpty()) "" else PhoneFormatter.format(UserProfile.phone.value)
        bindOptionalRow(
            binding.rowPhone.tvValue,
            phone,
            binding.rowPhone.ivArrow
        ) { clickable ->
            binding.rowPhone.root.setOnClickListener {
                AnalyticsTracker.track("yycc88", "grxxy_page")
                // yycc88 is tracked on every tap, but the bind event and BindPhoneActivity only
                // follow when the row is unbound.
                if (!clickable) return@setOnClickListener
                AnalyticsTracker.track("click_bang_phone","gerenziliao_page")
                startActivityForResult(Intent(this, BindPhoneActivity::class.java), 7)
            }
        }
    }

    /**
     * Uses the same colour rule as bindOptionalRow but has no arrow or click handling; an empty or
     * null value shows the "请选择" prompt.
     */
    private fun setGenderText(label: TextView, value: String?) {
        if (value.isNullOrEmpty()) {
            label.setTextColor(Color.parseColor("#F1011D"))
            label.text = "请选择"
        } else {
            label.setTextColor(Color.parseColor("#4B4B4B"))
            label.text = value
        }
    }

    /**
     * Called at load time and again from the loginState observer; each call rebinds the text and
     * replaces the row's click listener.
     */
    private fun setWechatBindText(value: String?) {
        bindOptionalRow(binding.rowWechat.tvValue, value, binding.rowWechat.ivArrow) { clickable ->
            binding.rowWechat.root.setOnClickListener {
                AnalyticsTracker.track("yycc89", "grxxy_page")
                if (!clickable) return@setOnClickListener
                AnalyticsTracker.track("click_bang_wechat", "gerenziliao_page")
                ServiceLocator.pageLogger().logPage(javaClass.simpleName)
                // An unbound tap only logs the page and shows the not-installed toast; in this
                // activity a WeChat code reaches bindWechat only through the receiver.
                ToastUtils.showToast(this, getString(R.string.wx_app_not_installed_tips))
            }
        }
    }

    private fun saveAvatar(file: String?) {
        if (file == null) return
        // The upload result reaches the screen through the avatarData observer set up in
        // loadUserInfo.
        viewModel.uploadAvatar(file)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, and request codes without a branch, such as 3 from the
        // signature row, refresh nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                4 -> {
                    binding.rowNickName.tvValue.text = UserProfile.nickName.value
                    infoChanged = true
                }
                7 -> {
                    // Re-running bindPhoneRow re-reads UserProfile.phone and rebinds both the row
                    // text and its click listener.
                    bindPhoneRow()
                    infoChanged = true
                }
            }
        }
    }
}
