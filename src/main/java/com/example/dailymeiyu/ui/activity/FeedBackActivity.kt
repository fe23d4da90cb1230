/*
 * Collects user feedback: a type chosen from a four-item list, free text and optional picked
 * images, then posts it and closes the screen on success. Text, images and type all flow into the
 * submit button's handler. If images are selected, the handler first uploads them in one batch and
 * then submits with the returned path string; with no images it submits with an empty string.
 * Image picking is gated by a storage-permission check that either opens the picker directly or
 * resumes from the permission callback. The picker's result replaces the selection list, which the
 * grid adapter then displays.
 */
package com.example.dailymeiyu.ui.activity

import api.response.ReturnValues
import app.adapter2.ImageListAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.NetworkRepository
import com.example.dailymeiyu.R
import app.ui.binding.FeedbackBinding
import com.example.dailymeiyu.ui.BaseActivity
import com.example.dailymeiyu.ui.dialog.CourseToastDialog
import com.example.dailymeiyu.ui.dialog.SuccessFeedBackDialog
import com.example.dailymeiyu.ui.dialog.dismissSafely
import com.example.dailymeiyu.ui.dialog.showSafely
import com.example.dailymeiyu.util.OSSUploadFileUtils
import app.analytics.AnalyticsTracker
import utils.FileNameUtil as FileNameUtils
import app.analytics.SdkInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.LoadingDialog
import org.json.JSONArray
import app.request.FeedbackRequest

/**
 *  Description :意见反馈
 */
class FeedBackActivity : BaseActivity<FeedbackBinding>(FeedbackBinding::inflate), View.OnTouchListener {

    /**
     * Holds the chosen category as the adapter's position plus one, so 0 means nothing is chosen
     * yet and submission is refused.
     */
    private var feedbackType = 0

    /**
     * Created only when an upload starts. It is dismissed on upload error or after the feedback
     * request returns.
     */
    private var loadingDialog: LoadingDialog? = null
    private var picAdapter: ImageListAdapter? = null
    /**
     * Local image paths to upload, kept in step with the grid by the picker result and the
     * adapter's remove callback.
     */
    private val selectedPics = mutableListOf<String>()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.reportFeedbackIm()
        // Leaving through the back view asks for confirmation first. The activity finishes only
        // from the dialog's confirm callback, the same flow as onBackPressed.
        binding.backView.setOnClickListener {
            val dialog = CourseToastDialog()
            dialog.title = "反馈未提交"
            dialog.content = "退出后记录将无法保存"
            dialog.cancelText = "取消"
            dialog.confirmText = "确定"
            dialog.closeVisible = true
            dialog.onConfirmCallback = {
                finish()
            }
            dialog.showSafely(supportFragmentManager, null)
        }
        binding.loadImageLayout.setOnClickListener {
            checkPermissionAndPick()
        }
        binding.imageList.layoutManager = GridLayoutManager(this, 3)
        // Both the empty-state layout and the grid's add tile go through the same permission check
        // before opening the picker.
        picAdapter = ImageListAdapter(this, onAddListener = {
            checkPermissionAndPick()

        }).apply {
            // Removing a tile in the grid also drops the path from selectedPics, so removed images
            // are not uploaded.
            onItemRemoveListener = {
                if (selectedPics.contains(it)) {
                    selectedPics.remove(it)
                }
            }
        }
        binding.imageList.adapter = picAdapter
        binding.contentEdit.setOnTouchListener(this)
        binding.submitView.setOnClickListener {
            if (feedbackType == 0) {
                SdkInitializer.showToast(getString(R.string.please_select_feedback_type))
                return@setOnClickListener
            }
            // The emptiness check uses the raw text, while submitFeedback sends the trimmed text.
            // Feedback with no images is only refused when the text is fully empty.
            if (binding.contentEdit.text.toString().isEmpty() && selectedPics.size == 0) {
                SdkInitializer.showToast(getString(R.string.please_edit_feedback))
                return@setOnClickListener
            }
            if (selectedPics.size == 0) {
                submitFeedback("")
                return@setOnClickListener
            }
            loadingDialog = LoadingDialog()
            loadingDialog!!.showSafely(supportFragmentManager, null)
            // Each upload key is "feedback/" plus the file name, mapped to the local path. Two
            // images with the same file name map to one key, so only the later one is kept.
            val paths = mutableMapOf<String, String>()
            selectedPics.forEach {
                paths["feedback/${FileNameUtils.getFileName(it)}"] = it
            }
            OSSUploadFileUtils.uploadWithProgress(
                this,
                paths,
                object : OSSUploadFileUtils.UploadCallback {
                    override fun onError(errorFilePath: String?) {
                        loadingDialog?.dismissSafely()
                        SdkInitializer.showToast("上传失败，请检查网络之后重新上传")
                    }

                    // The uploader's combined success string is passed unchanged as the pics
                    // field. A null string skips submission.
                    override fun onSuccess(successFilePaths: String?) {
                        Log.e("_KG_NW_", "all_onSuccess: $successFilePaths")
                        if (successFilePaths != null) {
                            submitFeedback(successFilePaths)
                        }
                    }
                })
        }
        binding.feedbackList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The callback receives position + 1, so tapping the second row sets feedbackType to 2.
        // The text argument is ignored here.
        val feedbackTextAdapter = FeedbackTextAdapter(this) { position, text ->
            feedbackType = position
        }
        binding.feedbackList.adapter = feedbackTextAdapter

    }

    /**
     * Reads and trims the text on the calling thread, then runs the network call on the IO
     * dispatcher. Back on Main, the loading dialog is dismissed whatever the outcome. Only a
     * non-null result with CODE_OK shows the success dialog, waits two seconds, dismisses it and
     * finishes the activity. Other outcomes leave the screen open with no message.
     */
    private fun submitFeedback(pics: String) {
        val content = binding.contentEdit.text.toString().trim()
        launch(Dispatchers.Main) {
            val result = withContext(Dispatchers.IO) {
                val request = FeedbackRequest(
                    content = content, pics = pics, type = feedbackType
                )
                NetworkRepository.userFeedback(request)
            }
            loadingDialog?.dismissSafely()
            if (result != null) {
                if (result.code == ReturnValues.CODE_OK) {
                    val dialog = SuccessFeedBackDialog()
                    dialog.showSafely(supportFragmentManager, null)
                    withContext(Dispatchers.IO) {
                        delay(2000)
                    }
                    dialog.dismissSafely()
                    finish()
                }
            }

        }

    }


    /**
     * 检查存储权限，如果拥有，则打开图片选择页，如果没有，则获取权限
     */
    private fun checkPermissionAndPick() {
        // Both read and write storage permissions must be granted. Otherwise both are requested,
        // and onRequestPermissionsResult continues the flow.
        if (hasStoragePermission(this)) {
            openPicSelector()
        } else {
            ActivityCompat.requestPermissions(
                this,
                STORAGE_PERMISSIONS,
                PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * 打开图片选择页
     */
    private fun openPicSelector() {
        // The images the adapter already shows are sent to the picker as a JSON string array under
        // "selectImg", so the picker can start with them preselected.
        val selectImg = JSONArray()
        for (item in picAdapter?.images ?: mutableListOf()) {
            selectImg.put(item)
        }
        Log.e("TAG", "selectImg: $selectImg")
        val intent = Intent(this, PicSelectActivity::class.java).apply {
            putExtra("selectImg", selectImg.toString())
        }
        // The result is matched on resultCode in onActivityResult, not on this request code.
        startActivityForResult(intent, 102)
    }

    private companion object {
        private const val PERMISSION_REQUEST_CODE = 1
        private val STORAGE_PERMISSIONS = arrayOf(
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }


    /**
     * Shows the fixed category list as single-choice rows. The chosen row has a check icon, full
     * opacity and bold text, and the others are dimmed to 0.7 alpha.
     */
    class FeedbackTextAdapter(
        val context: Context, private val listener: ((type: Int, value: String) -> Unit)? = null
    ) : RecyclerView.Adapter<FeedbackTextAdapter.Holder>() {

        val items = arrayOf(
            "问题反馈：功能故障或者不可用",
            "产品建议：对于产品我有更好的建议",
            "体验分享：分享我的产品使用感受",
            "其他：更多关于产品的问题"
        )

        /**
         * -1 means no row is chosen, so the first tap has no previous row to redraw.
         */
        private var selectedIndex = -1


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_feedback_text, parent, false)
            return Holder(itemView)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.feedBackText.text = items[position]
            if (selectedIndex == position) {
                holder.checkState.setImageResource(R.drawable.feedback_check)
                holder.feedBackText.alpha = 1.0f
                holder.feedBackText.typeface = Typeface.DEFAULT_BOLD
            } else {
                holder.checkState.setImageResource(R.drawable.feedback_uncheck)
                holder.feedBackText.alpha = 0.7f
                holder.feedBackText.typeface = Typeface.DEFAULT

            }
            // Redraws the previously chosen row and the newly chosen one so only one shows the
            // check icon. The callback gets the text before the full-width colon, for example the
            // first row yields the part before "：".
            holder.itemView.setOnClickListener {
                if (selectedIndex != -1) {
                    notifyItemChanged(selectedIndex)
                }
                selectedIndex = holder.bindingAdapterPosition
                notifyItemChanged(selectedIndex)
                listener?.also { listener ->
                    val text = items[position].substring(0, items[position].indexOf("："))

                    listener.invoke(position + 1, text)
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * The check icon and label are looked up once, through default constructor arguments, when
         * the holder is created.
         */
        class Holder(
            view: View,
            val checkState: AppCompatImageView = view.findViewById(R.id.check_state),
            val feedBackText: AppCompatTextView = view.findViewById(R.id.feedback_text)
        ) : RecyclerView.ViewHolder(view)
    }


    /**
     * The system back action is replaced with a confirmation dialog. The activity closes only when
     * the user confirms.
     */
    override fun onBackPressed() {
        val dialog = CourseToastDialog()
        dialog.title = "反馈未提交"
        dialog.content = "退出后记录无法保存"
        dialog.cancelText = "取消"
        dialog.confirmText = "确定"
        dialog.closeVisible = true
        dialog.onConfirmCallback = {
            finish()
        }
        dialog.showSafely(supportFragmentManager, null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            // A plain RESULT_OK with a data URI shows that single image in imageView and leaves
            // selectedPics untouched.
            RESULT_OK ->
                if (data != null) {
                    data.data?.let {
                        binding.imageView.visibility = View.VISIBLE
                        binding.imageView.setImageURI(it)
                    }
                }
            // Result code 1008 carries the picker's full selection as a JSON string array under
            // "path". It replaces selectedPics entirely rather than appending, then refreshes the
            // grid.
            1008 -> {
                val images = data?.getStringExtra("path")
                val selectImg = JSONArray(images)
                selectedPics.clear()
                for (i in 0 until selectImg.length()) {
                    val path = selectImg.getString(i)
                    selectedPics.add(path)
                }
                picAdapter?.setImages(selectedPics)
                Log.e("toJson", "onCreate: $images")
            }
        }
    }

    /**
     * 申请权限回调
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                // If either storage permission is denied, a long toast is shown and the picker is
                // not opened. Only a full grant continues to the selector.
                if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                    Toast.makeText(this, R.string.share_storage_power, Toast.LENGTH_LONG).show()
                } else {
                    openPicSelector()
                }
            }

            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only touches on a view with id et_content are handled. Returning false lets the view
        // still handle the touch itself.
        when (v?.id) {
            R.id.et_content -> {
                if (canScrollText(binding.contentEdit)) {
                    // While the text can scroll, the parent is told not to intercept the gesture,
                    // so the text scrolls instead of the page. The block is lifted again on
                    // ACTION_UP.
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    if (event?.action == MotionEvent.ACTION_UP) {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return false
    }

    /**
     * 判断EditText是否在scroll
     */
    private fun canScrollText(text: EditText): Boolean {
        val offset: Int = text.scrollY
        // The range is how far the text layout extends past the visible area. For example, a 500px
        // layout in a 300px view with 20px top and bottom padding gives 500 − 260 = 240.
        val range: Int = text.layout.height - (text.height - text.compoundPaddingTop - text.compoundPaddingBottom)
        if (range == 0) {
            return false
        }
        // Any positive offset counts as scrollable. At offset 0 it is scrollable only when range −
        // 1 is above 0. Text shorter than the view gives a negative range and returns false.
        return if (offset > 0) true else offset < range - 1
    }

    /**
     * 判断存储权限
     */
    private fun hasStoragePermission(context: Context?): Boolean {
        // A null context is treated as not granted.
        if (context == null) return false
        return ContextCompat.checkSelfPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

}
