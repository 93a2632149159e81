/*
 * Plays a playlist through one SimpleExoPlayer inside a FrameLayout, sizes the video surface to
 * the video's aspect ratio, and reports playback milestones (PREPARED, FINISHED, HALFLIFE) on the
 * default EventBus. The provider-taking constructor builds the player and its surface; reloadMedia
 * prepares a new concatenated source; attach and detach register with EventBus, start or quit a
 * background HandlerThread, and pause playback. The flags halfLifeFired, repeat and finished are
 * read and written both on the calling thread and on the handler thread's polling loop. A player
 * error pauses playback, schedules a relaunch of the app and exits the process, and provide grabs
 * the frame currently on screen from the source file.
 */
package lt.telnolor.tv.app.slideshow;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.util.EventLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import lt.telnolor.tv.app.player.PlaylistGrouper;
import lt.telnolor.tv.app.player.PlaylistMediaSourceProvider;
import lt.telnolor.tv.app.media.player.item.MediaItem;
import lt.telnolor.tv.app.player.slideshow.event.PlaybackEvent;

import timber.log.Timber;

import wseemann.media.FFmpegMediaMetadataRetriever;

public class VideoPlayerView extends FrameLayout
		implements Player.EventListener, SimpleExoPlayer.VideoListener, BitmapProvider
{
	
	/**
	 * Supplies the media source for each reloadMedia call and resolves item URIs to file paths in
	 * provide.
	 */
	private PlaylistMediaSourceProvider mediaSourceFactory;
	
	/**
	 * The source most recently prepared; released and cleared by releaseResources.
	 */
	private ConcatenatingMediaSource mediaSource;
	
	private SimpleExoPlayer player;
	/**
	 * Bound to a fresh HandlerThread on each attach and used to run the half-way polling loops;
	 * null until the first attach.
	 */
	private Handler handler;
	
	/**
	 * Width over height of the video including pixel aspect; while it is 0 or less, onMeasure
	 * keeps the default size.
	 */
	private float aspectRatio;
	
	/**
	 * Layout mode as used by onMeasure: 0 fit, 1 fixed width, 2 fixed height, 3 keep the measured
	 * size, 4 zoom.
	 */
	private int resizeMode = 0;
	
	private SurfaceView surfaceView;
	
	private TextureView textureView;
	
	private EventLogger eventLogger;
	
	private float pixelAspect;
	
	// video width
	private int videoWidth;
	
	private int videoHeight;
	
	/**
	 * Items in the order of the prepared source's windows, so provide can pick the current one by
	 * window index.
	 */
	private List<MediaItem> playlist;
	
	/**
	 * Set once FINISHED is posted so STATE_ENDED reports it a single time per reloadMedia.
	 */
	private boolean finished;
	
	private boolean repeat;
	
	/**
	 * Reset by reloadMedia and releaseResources; ends the polling loops once HALFLIFE is posted.
	 */
	private boolean halfLifeFired = false;
	
	public VideoPlayerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		if (attrs != null)
		{
			// Reads resize_mode from the AspectRatioFrameLayout attribute set; the TypedArray is
			// recycled in finally even if reading fails.
			TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
					R.styleable.AspectRatioFrameLayout, 0, 0);
			try
			{
				resizeMode = a.getInt(R.styleable.AspectRatioFrameLayout_resize_mode,
						0);
			}
			finally
			{
				a.recycle();
			}
		}
		
		
	}
	
	public VideoPlayerView(Context context, PlaylistMediaSourceProvider mediaSourceFactory,
			boolean repeat)
	{
		// Passing null attrs leaves resizeMode at 0, which is fit.
		this(context, null);
		
		this.mediaSourceFactory = mediaSourceFactory;
		
		
		setBackgroundColor(Color.BLACK);
		setLayoutParams(
				new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
						Gravity.CENTER));
		setSurface(context);
	}
	
	private void setSurface(Context context)
	{
		// Detaches this view from a previous player so it stops receiving that player's callbacks.
		if (player != null)
		{
			player.removeListener(this);
			player.removeVideoListener(this);
		}
		
		DefaultTrackSelector trackSelector = new DefaultTrackSelector();
		eventLogger = new EventLogger(trackSelector);
		player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
		player.addListener(eventLogger);
		player.addMetadataOutput(eventLogger);
		player.addAudioDebugListener(eventLogger);
		player.addVideoDebugListener(eventLogger);
		
		// these devices render through a SurfaceView instead of a TextureView
		if (Build.MODEL.contentEquals("NEXBOX N8G") || Build.MANUFACTURER.contentEquals("TPV"))
		{
			surfaceView = new SurfaceView(context);
			surfaceView.setLayoutParams(
					new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
							Gravity.CENTER));
			player.setVideoSurfaceView(surfaceView);
			addView(surfaceView);
		}
		else
		{
			textureView = new TextureView(context);
			textureView.setLayoutParams(
					new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
							Gravity.CENTER));
			player.setVideoTextureView(textureView);
			addView(textureView);
		}
		
		player.addVideoListener(this);
		player.addListener(this);
		
	}
	
	@Override
	public void onTimelineChanged(Timeline timeline, Object manifest,
			int reason)
	{
		
	}
	
	@Override
	public void onTracksChanged(TrackGroupArray trackGroupArray,
			TrackSelectionArray trackSelectionArray)
	{
	
	}
	
	@Override
	public void onLoadingChanged(boolean isLoading)
	{
	
	}
	
	/**
	 * STATE_READY posts PREPARED every time the player becomes ready, including after rebuffering,
	 * so subscribers may see it more than once per playlist.
	 */
	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
	{
		switch (playbackState)
		{
			case Player.STATE_READY:
				Timber.d("ready");
				
				EventBus.getDefault().post(PlaybackEvent.PREPARED);
				
				
				break;
			case Player.STATE_ENDED:
				Timber.d("listener " + this);
				Timber.d("ended");
				Timber.d("finished " + finished);
				
				// With repeat on, or FINISHED already posted since the last reloadMedia, the end
				// of playback posts nothing.
				if (!repeat && !finished)
				{
					finished = true;
					Timber.d("setting finished to " + finished);
					Timber.d("emmiting finished");
					EventBus.getDefault().post(PlaybackEvent.FINISHED);
					
					
				}
				
				
				break;
		}
		
	}
	
	@Subscribe
	public void subscribeToOrientation(PlaybackEvent event)
	{
		// Only ORIENTATION is handled; delivery needs the registration done in onAttachedToWindow.
		if (event == PlaybackEvent.ORIENTATION)
		{
			updateAspectRatio();
		}
	}
	
	@Override
	public void onRepeatModeChanged(int repeatMode)
	{
	
	}
	
	@Override
	public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled)
	{
	
	}
	
	@Override
	public void onPlayerError(ExoPlaybackException error)
	{
		releaseResources();
		restartApp();
	}
	
	@Override
	public void onPositionDiscontinuity(int reason)
	{
	
	}
	
	/**
	 * Schedules a relaunch of the app's launch activity and kills the process; if there is no
	 * package manager or launch intent, or anything throws, it returns without exiting.
	 */
	public void restartApp()
	{
		Timber.d("dorestart");
		
		try
		{
			PackageManager packageManager = getContext().getPackageManager();
			if (packageManager != null)
			{
				
				Intent intent = packageManager.getLaunchIntentForPackage(
						getContext().getPackageName());
				if (intent != null)
				{
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					
					// FLAG_CANCEL_CURRENT replaces any pending intent with the same request code,
					// so repeated errors leave one scheduled launch.
					PendingIntent pendingIntent = PendingIntent.getActivity(getContext(),
							223344,
							intent, PendingIntent.FLAG_CANCEL_CURRENT);
					
					AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(
							Context.ALARM_SERVICE);
					// RTC fires on wall-clock time 100 ms later without waking the device;
					// System.exit then ends the process before that alarm fires.
					alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 100,
							pendingIntent);
					System.exit(0);
				}
			}
		}
		catch (Exception e)
		{
		
		}
	}
	
	@Override
	public void onPlaybackParametersChanged(PlaybackParameters playbackParameters)
	{
	
	}
	
	@Override
	public void onSeekProcessed()
	{
	
	}
	
	@Override
	public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees,
			float pixelWidthHeightRatio)
	{
		this.videoWidth = width;
		this.videoHeight = height;
		this.pixelAspect = pixelWidthHeightRatio;
		Timber.d("video size changed w: " + width + " h : " + height);
		updateAspectRatio();
		
	}
	
	public void updateAspectRatio()
	{
		Configuration config = getResources().getConfiguration();
		if (config.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			if (videoWidth < videoHeight)
			{
				Timber.d("portrait video");
				// In each branch the ratio is width times pixel aspect over height, e.g. 1920x1080
				// at pixel aspect 1 gives about 1.78; a zero height, as before any size is known,
				// gives 1.
				setAspectRatio(videoHeight != 0 ? (videoWidth * pixelAspect) / videoHeight : 1);
			}
			else
			{
				setAspectRatio(videoHeight != 0 ? (videoWidth * pixelAspect) / videoHeight : 1);
			}
			
		}
		else
		{
			if (videoWidth > videoHeight)
			{
				setAspectRatio(videoHeight != 0 ? (videoWidth * pixelAspect) / videoHeight : 1);
			}
			else
			{
				setAspectRatio(videoHeight != 0 ? (videoWidth * pixelAspect) / videoHeight : 1);
			}
			
		}
	}
	
	@Override
	public void onRenderedFirstFrame()
	{
		
	}
	
	private void releaseResources()
	{
		Timber.d("releasiing player");
		
		if (mediaSource != null)
		{
			mediaSource.releaseSource();
		}
		
		mediaSource = null;
		
		if (handler != null)
		{
			handler.removeCallbacksAndMessages(null);
		}
		
		if (player != null)
		{
			player.setPlayWhenReady(false);
		}
		
		halfLifeFired = false;
		
		System.gc();
	}
	
	public void setAspectRatio(float ratio)
	{
		// Relayout is requested only when the value actually changes.
		if (this.aspectRatio != ratio)
		{
			this.aspectRatio = ratio;
			requestLayout();
		}
	}
	
	@Override
	protected void onAttachedToWindow()
	{
		EventBus.getDefault().register(this);
		super.onAttachedToWindow();
		System.gc();
		Timber.d("onAttach.");
		player.setPlayWhenReady(true);
		// A fresh HandlerThread on every attach, quit on detach; the half-life loop blocks it, not
		// the UI thread.
		HandlerThread thread = new HandlerThread("handlerThread");
		thread.start();
		handler = new Handler(thread.getLooper());
		// This posted loop runs until halfLifeFired is set, so a check posted later by reloadMedia
		// queues behind it on the same thread.
		handler.post(this::checkHalfLifeOnAttach);
	}
	
	final void checkHalfLifeOnAttach()
	{
		// Runs on the handler thread, not the main thread, once a second until halfLifeFired is
		// true or the view is detached.
		while (!halfLifeFired && isAttachedToWindow())
		{
			if (!repeat)
			{
				long position = 0;
				
				try
				{
					position = player.getCurrentPosition();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				
				if (position > 0)
				{
					
					// Integer division, so the test passes once position exceeds a third of the
					// duration: with 60000 ms, position 20000 gives 3, while 20001 gives 2 and
					// fires. An unknown duration, which ExoPlayer reports as a large negative
					// value, also gives a ratio of 2 or less.
					long ratio = player.getDuration() / position;
					
					if (!halfLifeFired && ratio <= 2)
					{
						Timber.d("Firing halflife on attached");
						EventBus.getDefault().post(PlaybackEvent.HALFLIFE);
						halfLifeFired = true;
						
					}
				}
				
			}
			
			try
			{
				// In repeat mode nothing is checked, so the loop only sleeps here until the view
				// is detached.
				Thread.sleep(1000);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		// Unregistering mirrors the register in onAttachedToWindow.
		EventBus.getDefault().unregister(this);
		super.onDetachedFromWindow();
		releaseResources();
		// The thread that onAttachedToWindow started ends once its check returns.
		handler.getLooper().quitSafely();
	}
	
	public int getResizeMode()
	{
		return resizeMode;
	}
	
	public void setResizeMode(int resizeMode)
	{
		if (this.resizeMode != resizeMode)
		{
			this.resizeMode = resizeMode;
			requestLayout();
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// mode 3 keeps the measured size
		if (resizeMode == 3 || aspectRatio <= 0)
		{
			return;
		}
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		float viewAspectRatio = (float) width / height;
		// Relative difference between the video and view shapes, e.g. video 1.78 in a 1000x1000
		// view gives 0.78.
		float aspectDeformation = aspectRatio / viewAspectRatio - 1;
		if (Math.abs(aspectDeformation) <= 0.01f)
		{
			// We're within the allowed tolerance.
			return;
		}
		switch (resizeMode)
		{
			// fixed width
			case 1:
				height = (int) (width / aspectRatio);
				break;
			// fixed height
			case 2:
				width = (int) (height * aspectRatio);
				break;
			// fit
			default:
				if (aspectDeformation > 0)
				{
					// Video wider than the view: fit keeps the width and shrinks the height, so
					// 1000x1000 becomes 1000x561 at ratio 1.78.
					height = (int) (width / aspectRatio);
				}
				else
				{
					width = (int) (height * aspectRatio);
				}
				break;
			// zoom
			case 4:
				if (aspectDeformation > 0)
				{
					// Zoom does the opposite of fit and grows one side so the view is covered:
					// 1000x1000 becomes 1780x1000 for ratio 1.78.
					width = (int) (height * aspectRatio);
				}
				else
				{
					height = (int) (width / aspectRatio);
				}
				break;
		}
		// Re-measures with the corrected size as EXACTLY specs so both children and this view take
		// it.
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
	
	public void reloadMedia(PlaylistGrouper.PlaylistGroup playlist)
	{
		Timber.d("reloading video media");
		
		// The items are built from the same group passed to createSource, keeping window indices
		// and list indices in step for provide.
		this.playlist = playlist.buildItems();
		
		this.mediaSource = mediaSourceFactory.createSource(playlist);
		
		// Both flags are cleared so the new playlist can post FINISHED and HALFLIFE again.
		finished = false;
		
		player.prepare(this.mediaSource);
		
		halfLifeFired = false;
		
		// When detached, no check is posted here; onAttachedToWindow starts one on the next
		// attach.
		if (isAttachedToWindow())
		{
			
			handler.post(this::checkHalfLife);
			
			player.setPlayWhenReady(true);
			
		}
		
	}
	
	final void checkHalfLife()
	{
		while (!halfLifeFired && isAttachedToWindow())
		{
			if (!repeat)
			{
				long position = 0;
				
				try
				{
					position = player.getCurrentPosition();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				
				// Unlike the attach loop this also accepts a negative position; otherwise the
				// ratio and threshold work the same.
				if (position != 0)
				{
					
					long ratio = player.getDuration() / position;
					
					if (!halfLifeFired && ratio <= 2)
					{
						Timber.d("Firing halflife");
						EventBus.getDefault().post(PlaybackEvent.HALFLIFE);
						halfLifeFired = true;
					}
				}
				
			}
			
			try
			{
				Thread.sleep(1000);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
	
	public void setRepeat(boolean repeat)
	{
		// The field is set at once so STATE_ENDED and the polling loops see it immediately, while
		// the player change runs on the next pass of the caller's looper.
		this.repeat = repeat;
		// new Handler() binds to the calling thread's Looper, so this must be called from a thread
		// that has one.
		new Handler().post(() -> applyRepeatMode(repeat));
	}
	
	final void applyRepeatMode(boolean repeat)
	{
		if (repeat)
		{
			player.setRepeatMode(Player.REPEAT_MODE_ALL);
			Timber.d("repeat all");
		}
		else
		{
			player.setRepeatMode(Player.REPEAT_MODE_OFF);
			Timber.d("repeat off");
		}
	}
	
	@Override
	public void provide(Callback callback)
	{
		// Decodes the frame itself from the current item's file rather than reading the rendered
		// surface.
		FFmpegMediaMetadataRetriever retriever = new FFmpegMediaMetadataRetriever();
		
		Timber.d("Timeline: " + player.getCurrentWindowIndex());
		Timber.d("Period frame: " + player.getCurrentPosition());
		Timber.d("Source: " + playlist.get(player.getCurrentWindowIndex()).getUri());
		
		retriever.setDataSource(mediaSourceFactory.getFileResolver()
				.resolvePath(playlist.get(player.getCurrentWindowIndex()).getUri().toString()));
		
		// getFrameAtTime takes microseconds, hence the player's millisecond position times 1000.
		Bitmap bitmap = retriever.getFrameAtTime(player.getCurrentPosition() * 1000);
		
		Timber.d("taken bitmap: " + bitmap);
		
		// The callback runs synchronously before the retriever is released.
		callback.onBitmap(bitmap);
		
		retriever.release();
		
	}
	
	/**
	 * Pauses the player and drops the source; the SimpleExoPlayer instance stays in place for a
	 * later reloadMedia.
	 */
	public void releasePlayer()
	{
		releaseResources();
	}
}
