/*
 * Runs a song practice screen over a list of VideoBean items passed in the intent. The screen
 * shows the title and lyrics at the current position, plays the song's audio through
 * MediaPlayerHelper when the CD image is tapped, steps to the next song, and stores a per-song
 * learned flag in prefs. createBinding reads the extras before inflating, so videoList and
 * position are set before initView indexes them. isPlaying is shared by the play toggle, the
 * completion callback and the next button.
 */
package com.midaza.shortvideo.greathit.activity

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater

import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.utils.PrefsUtils
import com.midaza.shortvideo.greathit.R
import com.midaza.shortvideo.greathit.VideoBean
import com.midaza.shortvideo.greathit.databinding.ActivityPractiseBinding
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.xm.ark.base.utils.toast.ToastUtils

import unnamed.MediaPlayerHelper

class PractiseAct : AbstractActivity<ActivityPractiseBinding>() {
    private var videoList = arrayListOf<VideoBean>()
    private var position = 0
    private var isPlaying = false
    override fun createBinding(inflater: LayoutInflater): ActivityPractiseBinding {
        intent?.let {
            // The "bean" extra must hold an ArrayList of VideoBean, because a missing extra makes
            // this cast throw. position defaults to 0 and must be a valid index.
            videoList = it.getSerializableExtra("bean") as ArrayList<VideoBean>
            position = it.getIntExtra("position",0)
        }
        return ActivityPractiseBinding.inflate(inflater)
    }

    override fun initData() {
        setClickListeners()
    }

    /**
     * Also called by the next button to redraw the title, lyrics and learned state for the new
     * position.
     */
    override fun initView() {
        mBinding.tvLyrics.movementMethod = ScrollingMovementMethod.getInstance()
        mBinding.tvTitle.text = videoList[position].title
        mBinding.tvLyrics.text = videoList[position].songValue
        //已学会,已完成
        if(PrefsUtils.getBoolean("key_is_learn_song${videoList[position].id}",false)){
            mBinding.tvLearned.text = "已完成"
            mBinding.tvLearned.setBackgroundResource(R.drawable.shape_e7d8ff_crn28)
        }else{
            mBinding.tvLearned.text = "已学会"
            mBinding.tvLearned.setBackgroundResource(R.drawable.shape_b284fc_crn28)
        }
    }

    fun setClickListeners() {
        mBinding.ivCd.setOnClickListener(){
            // When playing, this stops and releases the player. Otherwise it starts the current
            // song, and the completion callback restores the pause icon and clears isPlaying.
            if(isPlaying){
                isPlaying = false
                mBinding.ivCd.setImageResource(R.mipmap.img_cd_pause)
                MediaPlayerHelper.stop()
                MediaPlayerHelper.release()
            }else{
                isPlaying = true
                mBinding.ivCd.setImageResource(R.mipmap.img_cd_play)
                MediaPlayerHelper.play(videoList[position].sourceUrl,{
                    mBinding.ivCd.setImageResource(R.mipmap.img_cd_pause)
                    isPlaying = false
                    MediaPlayerHelper.release()
                },true)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        mBinding.btnNext.setOnClickListener(){
            // With 5 songs, positions run from 0 to 4, so next works only while position is below
            // 4.
            if(position<videoList.size-1){
                MediaPlayerHelper.stop()
                MediaPlayerHelper.release()
                isPlaying = false
                position+=1
                // Playback was just stopped, so the icon returns to pause before initView redraws
                // the screen.
                mBinding.ivCd.setImageResource(R.mipmap.img_cd_pause)
                initView()
            }else{
                ToastUtils.showSingleToast(this@PractiseAct,"当前已是最大练习题数")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        mBinding.tvLearned.setOnClickListener(){
            if(PrefsUtils.getBoolean("key_is_learn_song${videoList[position].id}",false)) {
                ToastUtils.showSingleToast(this@PractiseAct,"您已学会该歌曲")
            }else{
                //点击已学会，勾选已学会
                PrefsUtils.putInt("key_greathit_practise_answer_num",PrefsUtils.getInt("key_greathit_practise_answer_num",0)+1)
                PrefsUtils.putBoolean("key_is_learn_song${videoList[position].id}",true)
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        mBinding.btnBack.setOnClickListener(){
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the player so audio does not continue after the screen is gone.
        MediaPlayerHelper.stop()
        MediaPlayerHelper.release()
    }

}
