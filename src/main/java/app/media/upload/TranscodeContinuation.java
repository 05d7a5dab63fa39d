/*
 * Resumption record for the worker's doWork: d() stores the delivered result, sets the top bit of
 * label, and calls doWork again with this object so it can continue from its saved state.
 */
package app.media.upload;

import H5.c_2;

import prisavan.msgatiplus.Web_Service_Folder.My_Worker.VideoTranscodeUploadWorker;

public final class TranscodeContinuation extends c_2 {
    public int label;
    public Object result;
    public final VideoTranscodeUploadWorker worker;
    public TranscodeContinuation(VideoTranscodeUploadWorker worker, c_2 completion) { super(completion); this.worker = worker; }
    @Override
    public final Object d(Object obj) { result = obj; label |= Integer.MIN_VALUE; return worker.doWork(this);    }
}
