package loading

import app.ui.binding.LoadingDialogBinding
import com.example.dailymeiyu.R
import com.example.dailymeiyu.ui.BaseDialogFragment

/**
 * 加载中弹窗（layout dialog_loading）。
 */
class LoadingDialog : BaseDialogFragment<LoadingDialogBinding>(
    LoadingDialogBinding::inflate, styleRes = R.style.LoadingDialog
)
