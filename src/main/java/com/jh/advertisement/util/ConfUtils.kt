/*
 * Holds shared ad constants (app and position IDs plus cache keys) and top-level Boolean flags for
 * initialization state.
 */
package com.jh.advertisement.util

const val AD_BEI_ZI_APPID = "YOUR_BEI_ZI_APP_ID"
const val AD_BEI_ZI_SPLASH_POSID = "YOUR_BEI_ZI_SPLASH_POS_ID"
const val AD_BEI_ZI_INFO_POSID = "YOUR_BEI_ZI_INFO_POS_ID"
const val AD_KUAI_YOU_APPID = "YOUR_KUAI_YOU_APP_ID"
const val AD_KUAI_YOU_SPLASH_POSID = "YOUR_KUAI_YOU_SPLASH_POS_ID"
const val AD_KUAI_YOU_REWARD_POSID = "YOUR_KUAI_YOU_REWARD_POS_ID"
const val AD_KUAI_YOU_INST_POSID = "YOUR_KUAI_YOU_INST_POS_ID"
const val AD_KUAI_YOU_PATCH_POSID = "YOUR_KUAI_YOU_PATCH_POS_ID"
const val AD_KUAI_YOU_INFO_POSID = "YOUR_KUAI_YOU_INFO_POS_ID"
const val AD_KEY = "positive_energy_key"

const val AD_SHU_YIN_INIT_KEY = "cak"

/**
 * Each flag is process-wide, starts false on every new process, and is never changed by code in
 * this file.
 */
var AD_SUN_YIN_IS_START_INIT = false

var AD_SHU_YIN_IS_INIT = false

var AD_KUAI_YOU_IS_START_INIT = false

var AD_BEI_ZI_IS_START_INIT = false
