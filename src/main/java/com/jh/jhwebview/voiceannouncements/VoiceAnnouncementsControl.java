package com.jh.jhwebview.voiceannouncements;

import com.jh.jhwebview.impl.AbsentComponentControl;

/** The page's "JHVoiceAnnouncements" call: spoken announcements. */
public class VoiceAnnouncementsControl extends AbsentComponentControl {
}
