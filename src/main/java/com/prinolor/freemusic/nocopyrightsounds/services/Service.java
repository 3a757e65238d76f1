package com.prinolor.freemusic.nocopyrightsounds.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.freemusic.prinolor.nocopyrightsounds.R;

/**
 * The floating player: a round chat head with the video's thumbnail, the player page under it, a
 * close target shown while the chat head is held, and a touch overlay shown while it is touched.
 * Runs in the foreground with a notification for the video.
 */
public class Service extends android.app.Service {

    public static final String EXTRA_VIDEO_ID = "video_id";
    public static final String EXTRA_THUMBNAIL = "thumbnail";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CHANNEL = "channel";

    static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "floating_player";

    static WindowManager windowManager;
    static View chatHeadView;
    static View chatHeadButton;
    static View playerView;
    static WindowManager.LayoutParams playerParams;
    static View closeArea;
    static View touchOverlay;
    static BrowserController browserController;
    public static PlayerController player;
    static NotificationManager notificationManager;
    static Notification notification;
    static RemoteViews compactNotificationViews;
    static RemoteViews expandedNotificationViews;

    View closeImage;
    int chatHeadSize;
    int chatHeadEdgeOffset;
    int thumbnailSize;
    int closeImageSize;
    int playerWidth;
    int defaultPlayerWidth;
    int playerHeight;
    boolean playerFullWidth;
    int screenWidth;
    int screenHeight;
    boolean isOverClose;
    boolean isPlayerVisible;
    boolean showPlayer;

    private CycleImageView thumbnailView;
    private ScreenStateReceiver screenStateReceiver;
    private final NotificationThumbnailTarget notificationTarget = new NotificationThumbnailTarget();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String videoId = intent.getStringExtra(EXTRA_VIDEO_ID);
        String thumbnail = intent.getStringExtra(EXTRA_THUMBNAIL);
        // Foreground first: a service started with startForegroundService must call it in time.
        showNotification(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CHANNEL), thumbnail);
        // A second start while running keeps the windows and switches the video.
        if (chatHeadView == null) {
            addWindows();
            screenStateReceiver = new ScreenStateReceiver(this);
            IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            registerReceiver(screenStateReceiver, filter);
        }
        Glide.with(this).load(thumbnail).apply(RequestOptions.placeholderOf(R.drawable.service_chat_head_placeholder)).into(thumbnailView);
        browserController.loadData(PlayerController.BASE_URL, PlayerController.page(videoId), "text/html", "utf-8", null);
        return START_NOT_STICKY;
    }

    private void showNotification(String title, String channel, String thumbnail) {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.service_channel_name), NotificationManager.IMPORTANCE_LOW));
        }
        compactNotificationViews = new RemoteViews(getPackageName(), R.layout.notification_compact);
        expandedNotificationViews = new RemoteViews(getPackageName(), R.layout.notification_expanded);
        for (RemoteViews views : new RemoteViews[]{compactNotificationViews, expandedNotificationViews}) {
            views.setTextViewText(R.id.notification_title, title);
            views.setTextViewText(R.id.notification_channel, channel);
        }
        notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(channel)
                .setCustomContentView(compactNotificationViews)
                .setCustomBigContentView(expandedNotificationViews)
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        // Small, so the two copies of the bitmap stay well within what a notification may carry.
        Glide.with(this).asBitmap().load(thumbnail).apply(new RequestOptions().override(160, 90)).into(notificationTarget);
    }

    /**
     * Adds, from bottom to top, the touch overlay, the player, the close area and the chat head.
     * The chat head starts at the top left with the player shown under it.
     */
    private void addWindows() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        readScreenSize();
        LayoutInflater inflater = LayoutInflater.from(this);

        touchOverlay = inflater.inflate(R.layout.service_touch_overlay, null);
        windowManager.addView(touchOverlay, windowParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE));

        playerView = inflater.inflate(R.layout.service_player, null);
        browserController = new BrowserController(this);
        browserController.initSettings();
        // Invisible until onWebPageLoaded, so no blank page shows.
        BrowserController.getWebView().setVisibility(View.INVISIBLE);
        ((ViewGroup) playerView.findViewById(R.id.service_player_container)).addView(BrowserController.getWebView(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        player = new PlayerController(BrowserController.getWebView());
        playerView.getViewTreeObserver().addOnGlobalLayoutListener(new PlayerLayoutListener(this));
        playerParams = windowParams(WindowManager.LayoutParams.WRAP_CONTENT, 0);
        windowManager.addView(playerView, playerParams);
        isPlayerVisible = true;
        showPlayer = true;

        // The close area starts invisible rather than gone, so its first layout measures the image.
        closeArea = inflater.inflate(R.layout.service_close_area, null);
        closeImage = closeArea.findViewById(R.id.service_close_image);
        closeImage.getViewTreeObserver().addOnGlobalLayoutListener(new CloseImageLayoutListener(this));
        WindowManager.LayoutParams closeParams = windowParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        closeParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        closeParams.gravity = Gravity.BOTTOM;
        windowManager.addView(closeArea, closeParams);

        chatHeadView = inflater.inflate(R.layout.service_chat_head, null);
        thumbnailView = chatHeadView.findViewById(R.id.service_chat_head_thumbnail);
        chatHeadButton = thumbnailView;
        chatHeadButton.setOnClickListener(new ChatHeadClickListener(this));
        chatHeadButton.setOnTouchListener(new ChatHeadTouchListener(this, new boolean[1], thumbnailView));
        chatHeadView.getViewTreeObserver().addOnGlobalLayoutListener(new ChatHeadLayoutListener(this));
        windowManager.addView(chatHeadView, windowParams(WindowManager.LayoutParams.WRAP_CONTENT, 0));
    }

    /**
     * Square, unfocusable overlay window parameters placed from the top left.
     */
    private WindowManager.LayoutParams windowParams(int size, int extraFlags) {
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | extraFlags, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        return params;
    }

    private void readScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Puts the player under the chat head, sharing its x and kept on screen; the chat head moves
     * up if the player would run past the bottom.
     */
    void displayPlayer() {
        WindowManager.LayoutParams chatHeadParams = (WindowManager.LayoutParams) chatHeadView.getLayoutParams();
        playerWidth = playerFullWidth ? screenWidth : defaultPlayerWidth;
        chatHeadParams.x = Math.max(0, Math.min(chatHeadParams.x, screenWidth - playerWidth));
        chatHeadParams.y = Math.max(0, Math.min(chatHeadParams.y, screenHeight - playerHeight - chatHeadSize));
        playerParams.x = chatHeadParams.x;
        playerParams.y = chatHeadParams.y + chatHeadSize;
        windowManager.updateViewLayout(chatHeadView, chatHeadParams);
        playerView.setVisibility(View.VISIBLE);
        windowManager.updateViewLayout(playerView, playerParams);
        isPlayerVisible = true;
    }

    void hidePlayer() {
        playerView.setVisibility(View.GONE);
        isPlayerVisible = false;
    }

    /**
     * Over the close target when the chat head's centre, in screen coordinates, lies inside the
     * close image. x and y are the chat head window's position.
     */
    void updateCloseState(int x, int y, int[] closeImageLocation) {
        int centerX = x + chatHeadSize / 2;
        int centerY = y + getStatusBarHeight() + chatHeadSize / 2;
        isOverClose = centerX >= closeImageLocation[0] && centerX <= closeImageLocation[0] + closeImageSize
                && centerY >= closeImageLocation[1] && centerY <= closeImageLocation[1] + closeImageSize;
    }

    int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The display may have turned while the screen was off.
     */
    void onScreenTurnedOn() {
        readScreenSize();
    }

    static void onWebPageLoaded() {
        BrowserController.getWebView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        Glide.with(this).clear(notificationTarget);
        if (screenStateReceiver != null) {
            unregisterReceiver(screenStateReceiver);
        }
        // The windows go first, so the web view is destroyed once detached.
        for (View view : new View[]{chatHeadView, closeArea, playerView, touchOverlay}) {
            if (view != null) {
                windowManager.removeView(view);
            }
        }
        if (browserController != null) {
            browserController.destroy();
        }
        windowManager = null;
        chatHeadView = null;
        chatHeadButton = null;
        playerView = null;
        playerParams = null;
        closeArea = null;
        touchOverlay = null;
        browserController = null;
        player = null;
        compactNotificationViews = null;
        expandedNotificationViews = null;
        notification = null;
        super.onDestroy();
    }
}
