/*
 * Runs one VideoRecorder job inside a foreground service and reports its progress and outcome as
 * broadcasts on ACTION_INTENT_RECEIVER, using STATE and PROGRESS extras. onStartCommand reads an
 * EditorProject from the "param" extra and passes it to startDeal. startDeal tears down any
 * earlier recorder, builds a new one, registers a callback and starts it. Callback events map to
 * state codes, and terminal outcomes are posted through mHanler, which broadcasts, sets
 * isStopService and calls stopSelf. onDestroy cancels any recorder still held, broadcasts
 * SERVER_FINISH unless a terminal state was already sent, and then kills the whole process.
 */
package com.prirara.newvideo.creator.save.guard;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import app.sticker.VideoRecorder;
import app.recorder.ui.EditorProject;
import app.recorder.ui.AudioConverter;

import com.quanevex.screen.recorder.RecorderApplication;

public class SaverService extends Service {
	public static final String TAG = "SlideShow";
	public static final boolean isShowDebug		= false;
	/**
	 * Receivers filter on this action string; every broadcast from this service uses it, with a
	 * STATE code and, for progress, a PROGRESS percent.
	 */
	public static String ACTION_INTENT_RECEIVER = "com.prirara.newvideo.creator.save.guard.SaverService";
	public static String PROGRESS 				= "step";
	public static  String STATE 				= "state";
	/**
	 * Codes sent under STATE. 0 comes with a PROGRESS value. 1, 2, 3, 5 and 6 are each followed by
	 * stopSelf. 7 is sent only from onDestroy.
	 */
	public static  int INTENT_RECEIVER_STATE_DOING 	  					 			= 0;
	public static  int INTENT_RECEIVER_STATE_FINISHED 	  					 		= 1;
	public static  int INTENT_RECEIVER_STATE_STOPED 	  					 		= 2;
	public static  int INTENT_RECEIVER_STATE_STOPED_VIDEO_DESTROY 					= 3;
	public static  int INTENT_RECEIVER_STATE_STOPED_AUDIO_DESTROY 					= 4;
	public static  int INTENT_RECEIVER_STATE_STOPED_NO_VIDEO_DECODEC 				= 5;
	public static  int INTENT_RECEIVER_STATE_STOPED_NO_AUDIO_DECODEC 				= 6;
	public static  int INTENT_RECEIVER_STATE_SERVER_FINISH 						= 7;
	/**
	 * Becomes true once a terminal state has been broadcast, so onDestroy skips SERVER_FINISH. A
	 * fresh start command resets it to false.
	 */
	public 		boolean isStopService 			= false;
    public          int scaleType = 0;
    /**
     * The current recorder. Each callback compares this field with the recorder it was registered
     * on and ignores events from one that has been replaced.
     */
    public VideoRecorder videoUtils3;
    /**
     * A single Intent is reused for broadcasts, so extras accumulate. A terminal broadcast sent
     * after progress still carries the last PROGRESS value. onStartCommand replaces it on each
     * non-null start.
     */
    public Intent bcIntent;

    /**
     * Static, so it counts null-intent starts across service instances in the same process, and
     * nothing shown resets it.
     */
    public static int reStartCnt 			= 0;
	public static float floatCounter 		= 631;
	public static char charCounter 		= 'f';

    @Override
    public IBinder onBind(Intent intent) {
    	charCounter++;
    	floatCounter++;
    	charCounter++;
        return null;
    }

	@Override
	public void onCreate() {
		super.onCreate();

		// On Android O and later the notification is built on RecorderApplication's channel. Older
		// versions use the bare constructor. Both branches set the same flags and call
		// startForeground with id 1.
		if(android.os.Build.VERSION.SDK_INT >=Build.VERSION_CODES.O){
			Notification notification;
			notification = new Notification.Builder(this,RecorderApplication.channelId).build();
			notification.flags = Notification.FLAG_ONGOING_EVENT;
			notification.flags |= Notification.FLAG_NO_CLEAR;
			notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
			startForeground(1,notification);
		}else {
			Notification notification = new Notification();
			notification.flags = Notification.FLAG_ONGOING_EVENT;
			notification.flags |= Notification.FLAG_NO_CLEAR;
			notification.flags |= Notification.FLAG_FOREGROUND_SERVICE;
			startForeground(1,notification);
		}
	}

	@Override
	public void onDestroy() {
		stopForeground(true);
		scaleType = 0;
		// This teardown mirrors the one in startDeal: stop the run flag, cancel the audio
		// converter, then release the recorder.
		if (videoUtils3 != null) {
			videoUtils3.running = false;
			AudioConverter aMix = videoUtils3.audioConverter;
			if (aMix != null){
				aMix.cancel('g', "m_stop0");
				videoUtils3.audioConverter = null;
			}
			videoUtils3.releaseOnFailure();
			videoUtils3 = null;
		}

		// Covers a destroy that happens before any start command created the intent, so the
		// SERVER_FINISH broadcast has an intent to use.
		if (bcIntent == null) {
			bcIntent        = new Intent(ACTION_INTENT_RECEIVER);
		}
		if(!isStopService){
			if (bcIntent == null) {
				bcIntent        = new Intent(ACTION_INTENT_RECEIVER);
			}
			bcIntent.putExtra(STATE, INTENT_RECEIVER_STATE_SERVER_FINISH);
			sendBroadcast(bcIntent);
		}
		stopForeground(true);
		super.onDestroy();
		// Ends the entire process after the service is destroyed, so anything else running in it
		// stops as well.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	// A null intent is what the platform delivers when it restarts the service without a
    	// pending intent.
    	if (intent == null) {
			reStartCnt++;
			Log.e("Service", "onStartCommand intent is null !!!!!!!!!!!!!!");
			// reStartCnt values 1, 2 and 3 return here without broadcasting and leave the service
			// alive. The fourth null start sends STOPED and stops the service.
			if (reStartCnt < 4) {
				return super.onStartCommand(intent, START_REDELIVER_INTENT, startId);
			}
			Intent broadcastIntent = new Intent(ACTION_INTENT_RECEIVER);
			broadcastIntent.putExtra(STATE, INTENT_RECEIVER_STATE_STOPED);
			sendBroadcast(broadcastIntent);
			releaseWakeLock();
			isStopService 			= true;
			stopSelf();
			return START_STICKY;
		}

    	isStopService     = false;
        bcIntent = new Intent(ACTION_INTENT_RECEIVER);

        // A missing "param" extra is reported as STOPED and stops the service at once. Otherwise
        // the job starts.
        EditorProject para = intent.getParcelableExtra("param");
        if (para == null) {
            bcIntent.putExtra(STATE, INTENT_RECEIVER_STATE_STOPED);
            sendBroadcast(bcIntent);
            releaseWakeLock();
            isStopService     = true;
            stopSelf();
        } else {
            scaleType = 0;
            startDeal(para);
        }

		return super.onStartCommand(intent, START_NOT_STICKY, startId);
    }

    public Handler                      mHanler 	= new Handler();
    /**
     * procBak starts at -1, so whatever value processing first receives passes its greater-than
     * check. curProc starts at 0, so a first callback value of 0 is not forwarded.
     */
    public int                          procBak 	= -1;
    public int                          curProc 	= 0;
    private void startDeal(EditorProject para) {
    	charCounter++;

    	floatCounter++;

    	charCounter++;

        // The field is cleared before releaseOnFailure. Any callback the old recorder fires during
        // release then fails its identity check and is ignored.
        VideoRecorder old = videoUtils3;
        if (old != null) {
            old.running = false;
            AudioConverter aMix = old.audioConverter;
            if (aMix != null){
                aMix.cancel('g', "m_stop0");
                old.audioConverter = null;
            }
            videoUtils3 = null;
            old.releaseOnFailure();
        }
        final VideoRecorder recorder = new VideoRecorder(getApplicationContext(), para);
        videoUtils3     = recorder;
		charCounter++;

		floatCounter++;

		charCounter++;
		videoUtils3.setCallback("m_erListener01", '\152', new VideoRecorder.RecorderCallback() {
			@Override
			public void onMyRecorderProcessing(final float aPercent) {
				// The fraction becomes a whole percent and is clamped to 0..99. For example, 0.456
				// becomes 45, and 1.0 becomes 100, which is clamped to 99. Completion is therefore
				// reported only through the FINISHED state, never as PROGRESS 100.
				int value = (int)(aPercent * 100);
				charCounter++;
				
				floatCounter++;
				
				charCounter++;
				if (value < 0){
					value = 0;
					charCounter++;
					
					floatCounter++;
					
					charCounter++;
				}
				if (value >= 100){
					value = 99;
					charCounter++;
					
					floatCounter++;
					
					charCounter++;
				}
				// Only changed values go on to processing, which further drops any value not above
				// the highest already broadcast.
				if (value != curProc) {
					curProc = value;
					charCounter++;
					
					floatCounter++;
					
					charCounter++;
					processing(value);
					charCounter++;
					
					floatCounter++;
					
					charCounter++;
				}
			}

			@Override
			public void onMyRecorderNoVideoTrack() {
				// Events from a recorder that startDeal has since replaced are ignored.
				if (videoUtils3 != recorder) return;
				if (videoUtils3 != null){
					videoUtils3.releaseOnFailure();
					charCounter++;
					
					floatCounter++;
					
					charCounter++;
					videoUtils3 = null;
					charCounter++;
					
					floatCounter++;
					
					charCounter++;
				}
				// The broadcast and stopSelf are posted to mHanler. That Handler is bound to the
				// looper of the thread that constructed the service, so these steps run there
				// whatever thread the callback arrives on.
				mHanler.post(new Runnable() {
					@Override
					public void run() {
						if (bcIntent == null) {
							bcIntent = new Intent(ACTION_INTENT_RECEIVER);
							charCounter++;

							floatCounter++;

							charCounter++;
						}
						bcIntent.putExtra(STATE, INTENT_RECEIVER_STATE_STOPED_VIDEO_DESTROY);
						charCounter++;

						floatCounter++;

						charCounter++;
						sendBroadcast(bcIntent);
						charCounter++;

						floatCounter++;

						charCounter++;
						releaseWakeLock();
						charCounter++;

						floatCounter++;

						charCounter++;
						isStopService 			= true;
						charCounter++;

						floatCounter++;

						charCounter++;
						stopSelf();
						charCounter++;

						floatCounter++;

						charCounter++;
					}
				});
				charCounter++;
				
				floatCounter++;
				
				charCounter++;
			}

			@Override
			public void onMyRecorderNoAudioTrack() {
			}

			@Override
			public void onMyRecorderCreateDecoderFailure() {
				// Unlike the other failure paths, this one leaves videoUtils3 set. onDestroy later
				// releases it through its own null check.
				if (videoUtils3 != recorder) return;
				procStop();
				charCounter++;
				
				floatCounter++;
				
				charCounter++;
			}

			@Override
			public void onMyRecorderProcessFinish() {
				// The recorder is released and cleared before FINISHED is posted, so onDestroy
				// finds nothing left to cancel.
				if (videoUtils3 != recorder) return;
				if (videoUtils3 != null){
					videoUtils3.releaseOnFailure();
					charCounter++;
					
					floatCounter++;
					
					charCounter++;
					videoUtils3 = null;
					charCounter++;
					
					floatCounter++;
					
					charCounter++;
				}
				procFinish();
				charCounter++;
				
				floatCounter++;
				
				charCounter++;
			}

			@Override
			public void onMyRecorderProcessStoped() {
				if (videoUtils3 != recorder) return;
				if (videoUtils3 != null){
					videoUtils3.releaseOnFailure();
					charCounter++;
					
					floatCounter++;
					
					charCounter++;
					videoUtils3 = null;
					charCounter++;
					
					floatCounter++;
					
					charCounter++;
				}
				procStop();
				charCounter++;
				
				floatCounter++;
				
				charCounter++;
			}

			@Override
			public void onMyRecorderNotSupportVideoFormat() {
				if (videoUtils3 != recorder) return;
				if (videoUtils3 != null){
					videoUtils3.releaseOnFailure();
					charCounter++;
					
					floatCounter++;
					
					charCounter++;
					videoUtils3 = null;
					charCounter++;
					
					floatCounter++;
					
					charCounter++;
				}
				notSupportVideoFormat();
				charCounter++;
				
				floatCounter++;
				
				charCounter++;
			}

			@Override
			public void onMyRecorderNotSupportAudioFormat() {
				if (videoUtils3 != recorder) return;
				if (videoUtils3 != null){
					videoUtils3.releaseOnFailure();
					charCounter++;
					
					floatCounter++;
					
					charCounter++;
					videoUtils3 = null;
					charCounter++;
					
					floatCounter++;
					
					charCounter++;
				}
				notSupportAudioFormat();
				charCounter++;
				
				floatCounter++;
				
				charCounter++;
			}
		});
		charCounter++;
		
		floatCounter++;
		
		charCounter++;

        if (videoUtils3 != null) {
			videoUtils3.startRecording(true, 722.0, 810);
			charCounter++;
			
			floatCounter++;
			
			charCounter++;
		}
    }

    /**
     * Reports code 6, then stops the service from mHanler's thread.
     */
    private void notSupportAudioFormat() {
    	mHanler.post(new Runnable() {
			@Override
			public void run() {
				if (bcIntent == null) {
					bcIntent = new Intent(ACTION_INTENT_RECEIVER);
				}
				if (null != bcIntent) {
					bcIntent.putExtra(STATE, INTENT_RECEIVER_STATE_STOPED_NO_AUDIO_DECODEC);
					sendBroadcast(bcIntent);

					releaseWakeLock();
					isStopService 			= true;
					stopSelf();
				}
			}
		});
    }

    /**
     * Reports code 5, then stops the service from mHanler's thread.
     */
    private void notSupportVideoFormat() {
    	charCounter++;

    	floatCounter++;

    	charCounter++;
    	mHanler.post(new Runnable() {
			@Override
			public void run() {
				if (bcIntent == null) {
					bcIntent = new Intent(ACTION_INTENT_RECEIVER);
					charCounter++;

					floatCounter++;

					charCounter++;
				}
				if (null != bcIntent) {
					bcIntent.putExtra(STATE, INTENT_RECEIVER_STATE_STOPED_NO_VIDEO_DECODEC);
					charCounter++;

					floatCounter++;

					charCounter++;
					sendBroadcast(bcIntent);
					charCounter++;

					floatCounter++;

					charCounter++;
					releaseWakeLock();
					charCounter++;

					floatCounter++;

					charCounter++;
					isStopService 			= true;
					charCounter++;

					floatCounter++;

					charCounter++;
					stopSelf();
					charCounter++;

					floatCounter++;

					charCounter++;
				}
			}
		});
		charCounter++;

		floatCounter++;

		charCounter++;
    }

    /**
     * Reports code 2 (STOPED). This path is shared by user stops and decoder-creation failure.
     */
    private void procStop() {
		charCounter++;

		floatCounter++;

		charCounter++;
    	mHanler.post(new Runnable() {
			@Override
			public void run() {
				if (bcIntent == null) {
					bcIntent = new Intent(ACTION_INTENT_RECEIVER);
					charCounter++;

					floatCounter++;

					charCounter++;
				}
				if (null != bcIntent) {
					bcIntent.putExtra(STATE, INTENT_RECEIVER_STATE_STOPED);
					charCounter++;

					floatCounter++;

					charCounter++;
					sendBroadcast(bcIntent);
					charCounter++;

					floatCounter++;

					charCounter++;
					releaseWakeLock();
					charCounter++;

					floatCounter++;

					charCounter++;
					isStopService     		= true;
					charCounter++;

					floatCounter++;

					charCounter++;
					stopSelf();
					charCounter++;

					floatCounter++;

					charCounter++;
				}
			}
		});
		charCounter++;

		floatCounter++;

		charCounter++;
    }

    /**
     * Reports code 1 (FINISHED). The recorder has already been released by
     * onMyRecorderProcessFinish before this is called.
     */
    private void procFinish() {
    	mHanler.post(new Runnable() {
			@Override
			public void run() {
				if (bcIntent == null) {
					bcIntent = new Intent(ACTION_INTENT_RECEIVER);
				}
				if (null != bcIntent) {
					bcIntent.putExtra(STATE, INTENT_RECEIVER_STATE_FINISHED);
					sendBroadcast(bcIntent);
					releaseWakeLock();
					isStopService     		= true;
					stopSelf();
				}
			}
		});
	}

    // Broadcasts progress only when it exceeds the last reported step
    private void processing(int i) {
        // After 45 has been broadcast, any later 45 or lower is dropped. procBak is not reset when
        // startDeal begins a new job.
        if (i > procBak) {
            if (bcIntent == null) {
                bcIntent = new Intent(ACTION_INTENT_RECEIVER);
            }
            procBak = i;
            if (null != bcIntent) {
                bcIntent.putExtra(PROGRESS, i);
                bcIntent.putExtra(STATE, INTENT_RECEIVER_STATE_DOING);
                sendBroadcast(bcIntent);
            }
        }

	}

    private void releaseWakeLock() {
    	charCounter++;

    	floatCounter++;

    	charCounter++;
    }
}
