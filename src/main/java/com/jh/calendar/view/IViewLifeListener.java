/*
 * Three lifecycle callbacks for views (destroy, pause and resume); CustomeCalendarView gets them
 * through BaseView and leaves each one empty.
 */
package com.jh.calendar.view;

public interface IViewLifeListener {
        /**
         * 生命周期(View销毁时)
         */
        public void onViewDestory();

        /**
         * 生命周期(View暂停时)
         */
        public void onViewPause();

        /**
         * 生命周期(View启动时)
         */
        public void onViewResume();
}
