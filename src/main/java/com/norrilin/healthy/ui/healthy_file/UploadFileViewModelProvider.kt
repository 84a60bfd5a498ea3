package com.norrilin.healthy.ui.healthy_file

import com.norrilin.healthy.ui.base.UploadFileViewModel

//文件上传相关
val uploadFileViewModelProvide: () -> UploadFileViewModel = {
    UploadFileViewModel()
}
