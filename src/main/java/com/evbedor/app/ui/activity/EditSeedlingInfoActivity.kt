/*
 * Provides a form screen that creates a new seedling listing or edits an existing one. Without an
 * "id" extra, seedlingId stays -1 and the screen publishes a new item; with one, it loads the
 * stored detail into the form first. Crop types and specification options are fetched on first tap
 * and cached. Images are a cover plus a grid of up to nine detail images ending in an add
 * placeholder. Saving validates the fields, uploads image files as multipart, writes the returned
 * media ids into the shared params map and then sends that map as JSON; the edit path skips
 * re-uploading images that already carry a server id.
 */
package com.evbedor.app.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.http.EasyHttp
import com.hjq.http.body.JsonBody
import com.hjq.http.listener.HttpCallback
import com.kongzue.dialogx.dialogs.PopMenu
import app.mock.ModuleType
import com.evbedor.app.R
import app.aop.SingleClick
import app.common.AppState
import app.common.dpToPx
import app.common.hide
import app.common.normalizeUrl
import app.common.show
import app.adapter.BaseActivity
import app.ui.binding.EditSeedlingInfoBinding
import com.evbedor.app.http.api.CropTypeData
import com.evbedor.app.http.api.CropsTypeApi
import com.evbedor.app.http.api.DetailImgFile
import com.evbedor.app.http.api.DictInfo
import com.evbedor.app.http.api.EditSeedlingInfoApi
import com.evbedor.app.http.api.GoodsDetailListApi
import com.evbedor.app.http.api.ImgBean
import com.evbedor.app.http.api.MerchantGoodVO
import com.evbedor.app.http.api.PublishSeedlingApi
import com.evbedor.app.http.api.SystemDictApi
import com.evbedor.app.http.api.UpFileInfo
import com.evbedor.app.http.api.UpMoreImageApi
import com.evbedor.app.http.model.HttpData
import app.image.GlideHelper
import app.ui.adapter.ImageAdapter
import app.ui.dialog.PickerDialog
import app.ui.dialog.TipDialogs
import app.ui.dialog.TypePickerDialog3
import app.ui.widget.DecimalInputFilter
import app.ui.widget.GridSpacingDecoration2
import com.evbedor.base.BaseDialog
import java.io.File
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import timber.log.Timber

/**
 * Image and form state lives in fields and in the adapter's ImgBean list, and the upload callbacks
 * read and write it before the final request is sent.
 */
class EditSeedlingInfoActivity : BaseActivity() {

    private val binding by viewBinding(EditSeedlingInfoBinding::bind)

    /**
     * Holds the detail images followed by one placeholder ImgBean with an empty resUrl that acts
     * as the add cell. Every filter on resUrl.isNotEmpty() below exists to leave that placeholder
     * out.
     */
    private val imageAdapter: ImageAdapter by lazy { ImageAdapter() }

    /**
     * Three columns, matching the span count passed to the spacing decoration below.
     */
    private val gridLayoutManager: GridLayoutManager by lazy { GridLayoutManager(context, 3) }

    /**
     * Crop type id from the type dialog or from the loaded detail; while null, saving is refused.
     */
    private var plantType : Int? = null

    /**
     * labelValue of the chosen dictionary entry, or the loaded detail's specification as a string;
     * while null, saving is refused.
     */
    private var specification : String? = null

    /**
     * -1 means create mode; any other value is the id being edited, and it picks both the save
     * path and how the cover is previewed.
     */
    private var seedlingId = -1

    /**
     * Local path of a picked cover, or in edit mode the server url of the stored cover until it is
     * replaced; an empty value means no cover.
     */
    private var facePath = ""

    // 来源数据
    private var detailImgFiles: List<DetailImgFile>? = null

    // 记录原始的封面图片url
    private var originalFaceUrl = ""

    /**
     * Media file id of the loaded cover, kept as a string and sent back unchanged when the cover
     * is not replaced.
     */
    private var masterImgId = ""

    /**
     * Cache for the crop type dialog; null or empty makes the next tap fetch it.
     */
    private var cropTypes:List<CropTypeData>? = null

    /**
     * Cache for the specification menu; null or empty makes the next tap fetch it.
     */
    private var specificationDicts: List<DictInfo>? = null

    override fun getLayoutId(): Int {
        return R.layout.edit_seedling_info_activity
    }
    override fun initView() {
        // Read before any listener runs, because the cover click, initData and the save path all
        // branch on it.
        seedlingId = intent.getIntExtra("id",-1)

        binding.imageRecycler.layoutManager = gridLayoutManager

        binding.imageRecycler.adapter = imageAdapter

        // Puts 5dp gaps both across and down a three-column grid.
        binding.imageRecycler.addItemDecoration(GridSpacingDecoration2(3, dpToPx(this,5f), dpToPx(this,5f)))

        binding.cargoTypeText.setOnClickListener {
            onCropTypeClick()
        }

        binding.cargoText.setOnClickListener {
            openSpecificationMenuOrLoad()
        }

        binding.ageText.setOnClickListener {
            showAge()
        }

        // An empty cover opens the single-image picker; otherwise the cover is previewed, with the
        // url normalized in edit mode, where facePath may hold a server url.
        binding.contentLayout.setOnClickListener {
            if (facePath.isEmpty()){
                openFacePicker()
            } else {
                if (seedlingId == -1){
                    ImagePreviewActivity.start(getActivity(),facePath)
                }else{
                    ImagePreviewActivity.start(getActivity(),normalizeUrl(facePath))
                }
            }
        }

        // Clearing facePath makes validation fail until a new cover is picked. In edit mode it
        // also makes facePath differ from originalFaceUrl, so saving takes the cover-upload
        // branch.
        binding.deleteImage.setOnClickListener {
            facePath = ""
            binding.faceImage.setImageResource(R.drawable.ic_add_img)
            binding.deleteImage.hide()
        }

        binding.seedlingPriceEdit.filters = arrayOf(DecimalInputFilter())

        // Seeds the grid with the add placeholder so an empty grid still shows a cell to tap.
        imageAdapter.addData(ImgBean("", true))

        imageAdapter.addChildClickViewIds(R.id.iv_img,R.id.iv_delete)

        imageAdapter.setOnItemChildClickListener { _, view, position ->
            val iteams = imageAdapter.data
            when(view.id){
                R.id.iv_delete -> {
                    // After removal, the placeholder is restored if the list is empty, or appended
                    // if it was trimmed earlier when the grid was full. Example: nine images and
                    // no placeholder, delete one, eight remain and the add cell comes back.
                    imageAdapter.removeAt(position)
                    imageAdapter.notifyItemRemoved(position)

                    if (imageAdapter.data.isEmpty()) {
                        imageAdapter.setList(null)
                        imageAdapter.addData(ImgBean("", true))
                        imageAdapter.notifyDataSetChanged()
                    } else if (imageAdapter.data.size < 9 && !iteams.contains(ImgBean("", true))) {
                        imageAdapter.addData(ImgBean("", true))
                        imageAdapter.notifyDataSetChanged()
                    }
                }
                R.id.iv_img -> {
                    // An empty resUrl marks the placeholder, so tapping it opens the picker. Any
                    // real image opens a preview of all of them.
                    if (iteams[position].resUrl.isEmpty()){
                        openDetailImagePicker()
                    }else{
                        previewDetailImages()
                    }
                }
            }
        }

        binding.saveButton.setOnClickListener {
            validateAndSubmit()
        }
    }

    override fun initData() {
        // Only edit mode changes the title and loads the stored item; create mode starts with an
        // empty form.
        if (seedlingId != -1) {
            titleBar?.title = "编辑种苗信息"
            loadGoodsDetail()
        }
    }

    /**
     * Checks the fields in form order, and the first failure shows a toast and returns before any
     * request is made.
     */
    private fun validateAndSubmit() {
        if (plantType == null){
            toast("请选择种苗大类")
            return
        }

        if (specification == null){
            toast("请选择种苗规格")
            return
        }

        val name = binding.nameEdit.text
        if (name.isEmpty()){
            toast("请输入展示的苗名称")
            return
        }

        val price = binding.seedlingPriceEdit.text
        // Rejects an empty price or one that parses to zero. Example: "0.00" gives 0f and is
        // refused, while "0.5" passes.
        if (price.isEmpty() || binding.seedlingPriceEdit.text.toString().toFloat() == 0f){
            toast("请设置正确展示价格")
            return
        }

        if (facePath.isEmpty()){
            toast("请上传种苗封面图片")
            return
        }

        val age = binding.ageText.text
        if (age.isEmpty()){
            toast("请选择苗龄")
            return
        }

        val profile = binding.jjEdit.text
        if (profile.isEmpty()){
            toast("请输入种苗简介")
            return
        }

        val detail = binding.ggmsEdit.text
        if (detail.isEmpty()){
            toast("请输入种苗的规格描述")
            return
        }

        toast("提交中...")

        // Base request body; the image steps below add masterImgId and detailImgIdList to this
        // same map before it is sent.
        val params = hashMapOf<String, Any?>(
            "type" to plantType,
            "title" to binding.nameEdit.text.toString(),
            "specs" to binding.ggmsEdit.text.toString(),
            "specification" to specification,
            "seedingAge" to binding.ageText.text.toString(),
            "profile" to binding.jjEdit.text.toString(),
            "priceRange" to binding.seedlingPriceEdit.text.toString()
        )

        if (seedlingId==-1){
            val imgBeans: MutableList<File> = mutableListOf()
            // Takes only real grid images as files, in grid order, and skips the placeholder.
            val img = imageAdapter.data.filter { it.resUrl.isNotEmpty() }.map { File(it.resUrl) }
            imgBeans.addAll(img)
            // The cover goes in at index 0, and the upload callback takes the first returned id as
            // the cover.
            imgBeans.add(0,File(facePath))
            // 头表示封面
            uploadFilesThenPublish(imgBeans,params)
        }else{
            // Edit mode sends the item id, and the request goes through the image-diff logic
            // instead of a full upload.
            params["id"] = seedlingId
            params["type"] = plantType
            saveSeedlingUpdate(params)
        }

    }

    /**
     * 编辑种苗相关信息的更新
     * 封面是否修改过或者不存在
     * @param params
     */
    private fun saveSeedlingUpdate(params: HashMap<String, Any?>) {
        // The cover counts as unchanged while facePath still equals the url loaded from the
        // server. In that case its stored id is reused and only the detail images are checked.
        if (originalFaceUrl == facePath){
            params["masterImgId"] = masterImgId
            val imgBeans = imageAdapter.data.filter { it.resUrl.isNotEmpty() } // List<ImgBean>
            val imgStrings = imgBeans.map { it.resUrl } // List<String>
            // Urls of the detail images as loaded, compared position by position with the current
            // grid.
            val oldImage = detailImgFiles?.map { it.url }!!
            // Lists of different lengths count as changed without comparison. Equal lengths count
            // as changed if any index holds a different url, so a pure reorder also counts.
            val imgChange =  if (imgStrings.size == oldImage.size){
                imgStrings.withIndex().any{ (index, img) ->
                    img != oldImage[index]
                }
            } else {
                true
            }

            Timber.d("imgBeans = $imgStrings  , oldImage = $oldImage , newChange = $imgChange")
            if (imgChange){
                uploadDiffImages(params)
            }else{
                // With no change, the ids from the loaded detail are sent as they were, in their
                // original order.
                params["detailImgIdList"] = detailImgFiles?.map { it.mediaFileId }
                submitEditSeedling(params)
            }
            Timber.d("imgBeans = $imgStrings  , oldImage = $oldImage , newChange = $imgChange")
        }else {

            val imgBeans: MutableList<File> = mutableListOf()
            // Only items without an oldId are uploaded; images loaded from the server already
            // carry theirs from addDetailImages.
            val img = imageAdapter.data.filter { it.resUrl.isNotEmpty() && it.oldId == null}.map { File(it.resUrl) }
            imgBeans.addAll(img)
            imgBeans.add(0,File(facePath))

            Timber.d("imgBeans = $imgBeans")
            // 头表示封面
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            // Every upload request in this class sends the same businessType and saveType form
            // fields ahead of the files.
            builder.addFormDataPart("businessType", ModuleType.ZMCG.type)
            builder.addFormDataPart("saveType", "1")
            for (file in imgBeans) {
                builder.addFormDataPart(
                    "multipartFiles", file.name,
                    RequestBody.create("image/*".toMediaTypeOrNull(), file)
                )
            }
            EasyHttp.post(this)
                .api(UpMoreImageApi())
                .body(builder.build())
                .request(object : HttpCallback<HttpData<List<UpFileInfo>>>(this){
                    override fun onSucceed(result: HttpData<List<UpFileInfo>>) {
                        val fileUrls = result.data

                        // The first returned entry is taken as the new cover. Each entry is
                        // matched back to the grid item whose path contains its original file
                        // name, and its id goes into that item's oldId.
                        if (fileUrls.size > 1){
                            params["masterImgId"] = fileUrls[0].id
                            fileUrls.forEach {
                                val bean = imageAdapter.data.find { bean->
                                    bean.resUrl.contains(it.fileOriginName)
                                }
                                bean?.oldId = it.id
                            }
                            // Builds the id list from the grid in display order, so old and newly
                            // uploaded images keep the order the user sees.
                            params["detailImgIdList"] = imageAdapter.data.filter { it.resUrl.isNotEmpty() }.map { it.oldId }
                        }else{
                            // A single entry means only the cover was uploaded, so the detail ids
                            // come from the oldIds already present.
                            params["masterImgId"] = fileUrls[0].id
                            params["detailImgIdList"] = imageAdapter.data.filter { it.resUrl.isNotEmpty() }.map { it.oldId }
                        }

                        submitEditSeedling(params)
                    }

                    override fun onStart(call: Call?) {

                    }

                })
        }
    }

    /**
     * Used when the cover is unchanged but the detail images differ; it uploads only images that
     * have no server id yet.
     */
    private fun uploadDiffImages(params: HashMap<String, Any?>) {
        val imgBeans: MutableList<File> = mutableListOf()
        // The cover was not replaced, so its stored id is sent again.
        params["masterImgId"] = masterImgId
        Timber.d("upDiffImage1 = ${imageAdapter.data}")
        val img = imageAdapter.data.filter { it.resUrl.isNotEmpty() && it.oldId == null}.map { File(it.resUrl) }
        imgBeans.addAll(img)
        Timber.d("upDiffImage = $imgBeans")

        // Nothing new to upload, for example when images were only deleted or reordered. The ids
        // already in the grid are sent as they are: loaded [a id 5, b id 6], a deleted, sends [6].
        if (imgBeans.isEmpty()){
            params["detailImgIdList"] = imageAdapter.data.filter { it.resUrl.isNotEmpty() }.map { it.oldId }
            submitEditSeedling(params)
        }else{
            val builder = MultipartBody.Builder()
            builder.setType(MultipartBody.FORM)
            builder.addFormDataPart("businessType", ModuleType.ZMCG.type)
            builder.addFormDataPart("saveType", "1")
            for (file in imgBeans) {
                builder.addFormDataPart(
                    "multipartFiles", file.name,
                    RequestBody.create("image/*".toMediaTypeOrNull(), file)
                )
            }
            EasyHttp.post(this)
                .api(UpMoreImageApi())
                .body(builder.build())
                .request(object : HttpCallback<HttpData<List<UpFileInfo>>>(this){
                    override fun onSucceed(result: HttpData<List<UpFileInfo>>) {
                        val fileUrls = result.data
                        // Writes each returned id onto the grid item whose local path contains the
                        // uploaded file's original name. That lets the list below mix new ids with
                        // old ones in grid order.
                        fileUrls.forEach {
                            val bean = imageAdapter.data.find { bean->
                                bean.resUrl.contains(it.fileOriginName)
                            }
                            bean?.oldId = it.id
                        }

                        params["detailImgIdList"] = imageAdapter.data.filter { it.resUrl.isNotEmpty() }.map { it.oldId }
                        submitEditSeedling(params)
                    }

                    override fun onStart(call: Call?) {

                    }

                })
        }
    }

    /**
     * Sends the finished map as a JSON PUT; on success the confirm dialog decides whether the
     * refresh flag is set.
     */
    private fun submitEditSeedling(map: HashMap<String, Any?>) {
        EasyHttp.put(this)
            .api(EditSeedlingInfoApi())
            .body(JsonBody(map))
            .request(object : HttpCallback<HttpData<Any>>(this){
                override fun onSucceed(result: HttpData<Any>) {
                    toast("提交成功")
                    showLeaveConfirmDialog()
                }

                override fun onStart(call: Call?) {

                }
            })
    }

    /**
     * Create-mode upload of the cover and all detail images in one multipart request, followed by
     * the publish call.
     */
    private fun uploadFilesThenPublish(
        imgBeans: MutableList<File>,
        params: HashMap<String, Any?>
    ) {
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        builder.addFormDataPart("businessType", ModuleType.ZMCG.type)
        builder.addFormDataPart("saveType", "1")
        for (file in imgBeans) {
            builder.addFormDataPart(
                "multipartFiles", file.name,
                RequestBody.create("image/*".toMediaTypeOrNull(), file)
            )
        }
        EasyHttp.post(this)
            .api(UpMoreImageApi())
            .body(builder.build())
            .request(object : HttpCallback<HttpData<List<UpFileInfo>>>(this){
                override fun onSucceed(result: HttpData<List<UpFileInfo>>) {
                    val ids = result.data.map { it.id }
                    // The first id is the cover and the rest are detail images in upload order.
                    // With one id, no detailImgIdList key is added at all.
                    if (ids.size > 1){
                        params["masterImgId"] = ids[0]
                        params["detailImgIdList"] = ids.subList(1,ids.size)
                    }else{
                        params["masterImgId"] = ids[0]
                    }

                    submitPublishSeedling(params)
                }

                override fun onStart(call: Call?) {

                }

            })
    }

    private fun submitPublishSeedling(params: HashMap<String, Any?>) {
        EasyHttp.post(this)
            .api(PublishSeedlingApi())
            .body(JsonBody(params))
            .request(object : HttpCallback<HttpData<Any>>(this){
                override fun onSucceed(result: HttpData<Any>) {
                    toast("提交成功")
                    // Publishing sets the refresh flag before closing, the same as the confirm
                    // button after an edit.
                    AppState.notifyEnabled = true
                    finish()
                }

                override fun onStart(call: Call?) {

                }

            })
    }

    private fun previewDetailImages() {
        // Previews only real images; the placeholder's empty path is left out.
        val imgUrls = imageAdapter.data.filter { it.resUrl.isNotEmpty() }.map { it.resUrl }

        ImagePreviewActivity.start(getActivity(),imgUrls)
    }

    private fun openDetailImagePicker() {

        val currentImage = imageAdapter.data

        // The picker limit is nine minus the images already present. Example: four images allow
        // five more.
        val count = currentImage.count { it.resUrl.isNotEmpty() }

        ImageSelectActivity.start(this, 9 - count, object : ImageSelectActivity.SelectListener {
            override fun onSelected(data: List<String>) {
                addImagesToGrid(data)
            }

            override fun onCancel() {}
        })
    }

    private fun addImagesToGrid(img: List<String>) {
        val iteams = imageAdapter.data

        Timber.d("img = $img")

        // New images go in at the front of the adapter's own list, so the placeholder stays last.
        iteams.addAll(0,img.map { ImgBean(it,false) })
        // A size of ten means nine images plus the placeholder, and dropping the last item hides
        // the add cell. Example: six images, placeholder, and three picked gives ten, so the
        // placeholder goes.
        if (iteams.size == 10){
            iteams.removeLast()
        }

        imageAdapter.setList(iteams)

    }

    private fun openFacePicker() {
        ImageSelectActivity.start(this, 1, object : ImageSelectActivity.SelectListener {
            override fun onSelected(data: List<String>) {
                setFaceImage(data)
            }

            override fun onCancel() {

            }


        })
    }

    /**
     * Loads server images into the grid with normalized urls and their media id as oldId. That id
     * marks them as already uploaded for the edit save paths.
     */
    private fun addDetailImages(imgs: List<DetailImgFile>?) {

        // A detail with no image list leaves the grid holding only the placeholder.
        if (imgs == null) return
        val iteams = imageAdapter.data

        Timber.d("img = $imgs")

        iteams.addAll(0,imgs.map { ImgBean(normalizeUrl(it.url),false).apply { oldId = it.mediaFileId } })
        if (iteams.size == 10){
            iteams.removeLast()
        }

        imageAdapter.setList(iteams)
    }

    private fun setFaceImage(img:List<String>) {

        // Only the first selected path is used, since the picker is opened with a limit of one.
        facePath = img[0]

        GlideHelper.with(context)
            .load(img[0])
            .error(R.drawable.image_error_ic)
            .transform(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.dp_5).toInt()))
            .into(binding.faceImage)

        binding.deleteImage.show()
    }

    @SingleClick
    private fun showAge() {
        // Offers ages "1" to "100"; the chosen string goes into ageText, which validation and the
        // request body read.
        val list = (1..100).map {
            it.toString()
        }
        PickerDialog.Builder(this)
            .setData(list.toList())
            .setListener(object : PickerDialog.Builder.PickerListener{
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                }
                override fun onConfirm(dialog: BaseDialog?, name: String, position: Int) {
                    dialog!!.dismiss()
                    binding.ageText.text = name
                }
            })
            .show()
    }

    private fun showSpecificationMenu() {
        PopMenu.show(
            binding.cargoText,
            specificationDicts?.map { it.labelName }?.toList(),
        )
            .setOverlayBaseView(false)
            .setOnMenuItemClickListener { view, text, index ->
                binding.cargoText.text = text

                // 记录选中的规格值
                specification = specificationDicts!![index].labelValue
                false
            }
    }
    /**
     * Edit mode only; fetches the item by seedlingId and fills the form on success.
     */
    private fun loadGoodsDetail() {
        EasyHttp.get(this)
            .api(GoodsDetailListApi(seedlingId))
            .request(object : HttpCallback<HttpData<MerchantGoodVO>>(this) {
                override fun onSucceed(result: HttpData<MerchantGoodVO>) {
                    applyGoodsDetail(result.data)
                    // 解析数据并填充表单

                }
            })
    }

    /**
     * A null payload leaves the form empty. Otherwise every field, both selection values and the
     * original cover id and url are filled, and saveSeedlingUpdate compares against those stored
     * values later.
     */
    private fun applyGoodsDetail(data: MerchantGoodVO?) {
        data?.let {
            binding.cargoTypeText.text = data.typeName
            plantType = data.type
            binding.nameEdit.setText(data.title)
            binding.seedlingPriceEdit.setText(data.priceRange)
            binding.cargoText.text = data.specificationName
            specification = data.specification.toString()
            binding.ageText.text = data.seedingAge.toString()
            binding.jjEdit.setText(data.profile)
            binding.ggmsEdit.setText(data.specs)
            // 把封面url 存着
            originalFaceUrl = data.masterImgFile?.url ?: ""

            // 把masterImgId存着
            masterImgId = data.masterImgFile?.mediaFileId.toString()

            GlideHelper.with(context)
                .load(normalizeUrl(originalFaceUrl))
                .error(R.drawable.image_error_ic)
                .transform(CenterCrop(), RoundedCorners(resources.getDimension(R.dimen.dp_5).toInt()))
                .into(binding.faceImage)

            // facePath starts equal to originalFaceUrl, so the cover counts as unchanged until it
            // is deleted or replaced.
            facePath = originalFaceUrl
            Timber.d("face = $facePath")

            binding.deleteImage.show()

            // 原始数据
            this.detailImgFiles = data.detailImgFileList
            addDetailImages(data.detailImgFileList)
        }
    }

    private fun loadSpecificationDicts() {
        EasyHttp.get(this)
            .api(SystemDictApi(SystemDictApi.Type.SEEDLING_TYPE.type))
            .request(object : HttpCallback<HttpData<List<DictInfo>>>(this) {
                override fun onSucceed(result: HttpData<List<DictInfo>>) {
                    // An empty result caches nothing and opens no menu, so the next tap fetches
                    // again.
                    if (result.data.isNotEmpty()) {
                        this@EditSeedlingInfoActivity.specificationDicts = result.data
                        showSpecificationMenu()
                    }
                }
            })
    }

    /**
     * Built on first use and then reused, so later taps reopen the same dialog.
     */
    private var cropTypeDialog: BaseDialog? = null

    private fun onCropTypeClick() {
        // Fetches the types only while the cache is null or empty, and otherwise opens the dialog
        // at once.
        if (cropTypes.isNullOrEmpty()) {
            loadCropTypes()
        } else {
            showCropTypeDialog()
        }
    }
    private fun loadCropTypes() {
        EasyHttp.get(this)
            .api(CropsTypeApi())
            .request(object : HttpCallback<HttpData<List<CropTypeData>>>(this){
                override fun onSucceed(result: HttpData<List<CropTypeData>>) {
                    cropTypes = result.data
                    showCropTypeDialog()
                }

            })
    }

    private fun showCropTypeDialog() {
        // The dialog takes the cached cropTypes when first created; later calls only show it again
        // if it is hidden.
        if (cropTypeDialog == null) {
            cropTypeDialog = TypePickerDialog3.Builder(this@EditSeedlingInfoActivity)
                .setCropTypes(cropTypes!!)
                .setListener(object : TypePickerDialog3.Builder.Listener {
                    override fun onCancel(dialog: BaseDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: BaseDialog?, id: Int, name: String) {
                        dialog?.dismiss()
                        binding.cargoTypeText.text = name
                        // 记录选中的类型ID
                        plantType = id
                        Timber.d("plantType = $plantType, name = $name , id = $id")
                    }
                })
                .create()
            cropTypeDialog?.show()
        } else if (!cropTypeDialog!!.isShowing) {
            cropTypeDialog?.show()
        }
    }

    private fun openSpecificationMenuOrLoad() {
        if (specificationDicts.isNullOrEmpty()) {
            loadSpecificationDicts()
        } else {
            showSpecificationMenu()
        }
    }

    /**
     * Cancel closes the dialog and the screen; confirm only closes the dialog, leaving the form
     * open.
     */
    private fun showInputHintDialog() {
        TipDialogs.TipDialog2(this)
            .setTitle("温馨提示")
            .setOkText("输入信息")
            .setCancelText("取消")
            .setMessage("请输入准确的种苗，绿禾科技将为您展示信息，拓展销售渠道，增加收入。")
            .alignLeftHideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    finish()

                }

                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()

                }
            })
            .show()
    }

    /**
     * Shown after a successful edit. Both buttons close the screen, but only confirm sets the
     * refresh flag.
     */
    private fun showLeaveConfirmDialog() {
        TipDialogs.TipDialog2(this)
            .setTitle("温馨提示")
            .setOkText("确定")
            .setCancelText("取消")
            .setMessage("绿禾已收到您发布的信息,审核完后,会展示在种苗采购区域")
            .alignLeftHideImage()
            .setListener(object : TipDialogs.TipDialog2.TipListener {
                override fun onCancel(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    finish()
                }

                override fun onConfirm(dialog: BaseDialog?) {
                    dialog!!.dismiss()
                    AppState.notifyEnabled = true
                    finish()
                }
            })
            .show()
    }
}
