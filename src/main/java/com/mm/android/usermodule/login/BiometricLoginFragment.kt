/*
 * Shows the biometric login screen with the signed-in account's cached avatar and nickname, plus a
 * button and an icon that both start biometric verification. onViewCreated fills the view first,
 * then registers a result callback with the BiometricAuthentication helper. The fragment meets the
 * IBiometricAuthentication interface by forwarding each call to that helper. Results are reported
 * by writing SuccessState or FailureState into the activity-scoped AuthenticationLoginViewModel,
 * so the hosting activity, not this fragment, reacts to them.
 */
package com.mm.android.usermodule.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.BaseApp
import com.bumptech.glide.Glide
import com.mm.android.mobilecommon.base.BaseFragment
import com.mm.android.mobilecommon.login_verify.BiometricAuthentication
import com.mm.android.mobilecommon.login_verify.BiometricError
import com.mm.android.mobilecommon.login_verify.BiometricFailed
import com.mm.android.mobilecommon.login_verify.BiometricSuccess
import com.mm.android.mobilecommon.login_verify.IBiometricAuthentication
import com.mm.android.mobilecommon.login_verify.IBiometricResult
import com.mm.android.mobilecommon.utils.SDCardUtil
import com.mm.android.usermodule.account.AuthenticationManager
import com.mm.android.usermodule.databinding.FragmentBiometricLoginBinding
import com.mm.android.usermodule.viewmodel.AuthenticationLoginViewModel
import com.nostra13.universalimageloader.core.download.ImageDownloader
import com.ralrevel.extensions.isMainApp
import com.galtedex.core.utils.clickWithTrigger as singleClick
import app.resources2.DrawableRes2
import session.AppManager2 as ProviderManager
import java.io.File

class BiometricLoginFragment : BaseFragment(), IBiometricAuthentication {

    private lateinit var binding: FragmentBiometricLoginBinding

    /**
     * Scoped to the host activity, so the state written here is seen by the activity and by any
     * sibling fragment that uses the same view model.
     */
    private val viewModel by activityViewModels<AuthenticationLoginViewModel>()

    /** 生物识别鉴权参数 */
    private val biometricAuthentication = BiometricAuthentication()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBiometricLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    /**
     * Registers the result callback only when isMainApp reports true for the host activity;
     * otherwise no callback is registered here.
     */
    private fun initData() {
        if (isMainApp(activity)) {
            initBiometricParams(requireActivity()) {
                when (it) {
                    BiometricSuccess -> {
                        viewModel.state.value = AuthenticationLoginViewModel.SuccessState
                    }

                    // A failed match is ignored, so the view model keeps its current state.
                    BiometricFailed -> {
                        // 生物识别认证失败
                    }

                    is BiometricError -> {
                        // 生物识别错误
                        if (it.errorCode == 7) {
                            // Only error code 7 is turned into FailureState; every other
                            // BiometricError leaves the state unchanged.
                            viewModel.state.value = AuthenticationLoginViewModel.FailureState
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        val session = ProviderManager.getAccountProvider()
        if (session.isLogin()) {
            // The avatar is looked up as a cached file named after the user id with a .0 suffix,
            // so user 123 maps to 123.0 in the thumbnail directory.
            val file = File(SDCardUtil.getThumbPath(), "${session.getUserInfo().userId}.0")
            // A null or blank wrapped path skips loading entirely, and a file Glide cannot load
            // falls back to the default avatar through error().
            ImageDownloader.Scheme.FILE.wrap(file.path)?.takeIf { it.isNotBlank() }?.let {
                Glide.with(binding.avatarImage).load(it).placeholder(DrawableRes2.svg_login_account_avatar)
                    .error(DrawableRes2.svg_login_account_avatar).into(binding.avatarImage)
            }
            binding.nicknameText.text = session.getUserInfo().nickName
        }
        // The button and the icon start the same flow, each through the imported click-trigger
        // helper.
        binding.biometricButton.singleClick {
            startAuthentication()
        }
        binding.biometricIcon.singleClick {
            startAuthentication()
        }
    }

    /**
     * 开始逻辑鉴权
     */
    private fun startAuthentication() {
        // When biometrics are not ready, the user is sent to the settings screen instead of being
        // prompted.
        if (!AuthenticationManager.isBiometricReady(BaseApp.getInstance())) {
            openBiometricSettings()
        } else {
            authentication()
        }
    }

    /**
     * The three interface overrides forward to the one helper instance held by this fragment.
     */
    override fun initBiometricParams(activity: FragmentActivity, authResult: (IBiometricResult) -> Unit) {
        biometricAuthentication.initBiometricParams(activity, authResult)
    }

    override fun authentication() {
        biometricAuthentication.authentication()
    }

    override fun openBiometricSettings() {
        biometricAuthentication.openBiometricSettings()
    }

}
