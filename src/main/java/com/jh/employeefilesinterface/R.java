package com.jh.employeefilesinterface;

public final class R {
	private R() {
	}

	public static final class string {
		private string() {
		}

		public static final int hello_world = 0x7f1102d7;
		public static final int app_name = 0x7f110081;
	}

	public static final class mipmap {
		private mipmap() {
		}

		public static final int ic_launcher = 0x7f0e001f;
	}
}
