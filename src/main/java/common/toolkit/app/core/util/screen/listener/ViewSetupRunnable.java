package common.toolkit.app.core.util.screen.listener;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.recorder.ui.EditorProject;

import com.beauty.magic.videoeditor.bestvideo.R;
import com.prirara.newvideo.creator.save.guard.SaverService;
import com.quanevex.screen.recorder.pkg0.pkg2.Recorder_em_AnijtXfajUwtlwjxxAnjb;
import com.quanevex.screen.recorder.ui.result.share.ShareActivity;

/**
 * Runs once after the result screen is created: binds its views, takes the project from the
 * "param" extra, keeps the output path, marks the screen as saving, listens for the saver's
 * broadcasts and starts SaverService with the same project. The screen stays on while the save
 * runs. This is the only place that starts SaverService. Without a project nothing is started.
 */
public class ViewSetupRunnable implements Runnable {
    public final ShareActivity activity;

    public ViewSetupRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShareActivity.setThumbnailView(activity, (ImageView) activity.findViewById(R.id.share_thumbnail));
        activity.thumbnailView.setOnClickListener(new PlayClickListener(activity));
        ShareActivity.setResultLayout(activity, (FrameLayout) activity.findViewById(R.id.share_result_layout));
        ShareActivity.setProgressLayout(activity, (RelativeLayout) activity.findViewById(R.id.share_progress_layout));
        ShareActivity.setProgressBar(activity, (Recorder_em_AnijtXfajUwtlwjxxAnjb) activity.findViewById(R.id.share_progress_ring));
        ShareActivity.setPercentText(activity, (TextView) activity.findViewById(R.id.share_percent_text));
        ShareActivity.setSaveProgressText(activity, (TextView) activity.findViewById(R.id.share_save_progress_text));
        ShareActivity.setProgressPathText(activity, (TextView) activity.findViewById(R.id.share_progress_path_text));
        ShareActivity.setResultPathText(activity, (TextView) activity.findViewById(R.id.share_result_path_text));

        EditorProject project = activity.getIntent().getParcelableExtra("param");
        if (project == null) {
            return;
        }
        ShareActivity.setFilePath(activity, project.outputPath);
        ShareActivity.setSaving(activity, true);
        ShareActivity.registerConvertReceiver(activity, 1046.0, 780, "m_Receiver0");
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent service = new Intent(activity.getApplicationContext(), SaverService.class);
        service.putExtra("param", project);
        activity.startService(service);
        ShareActivity.updateProgressFor(activity, 912, 895.0f, 0);
    }
}
