/*
 * Distance helpers built on the haversine great-circle formula with a 6371 km sphere. haversine
 * returns kilometres, while calculateDistance and calculateDistance1 return metres, so the
 * tolerances differ: isPointOnLine compares in kilometres and isPointOnPolyline in metres.
 * calculateLineDistance sums metres over consecutive points, and convertToKilometers and
 * calculateSteps turn such a total into display text and a step count.
 */
package com.jh.amapcomponent.utils;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class AMapUtils2 {
	private static final double EARTH_RADIUS = 6371; // 地球半径，单位：公里

	/**
	 * Inputs are in degrees and the result is in kilometres; for example, (0,0) to (1,0) gives
	 * 6371 × π/180 ≈ 111.19 km.
	 */
	public static double haversine(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
				* Math.sin(dLon / 2) * Math.sin(dLon / 2);
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		return EARTH_RADIUS * c;
	}

	/**
	 * Each element is {lat, lon}. Only the start of each segment is measured, using haversine, so
	 * the tolerance is in kilometres; a list with fewer than two points returns false.
	 */
	public static boolean isPointOnLine(double pointLat, double pointLon, List<double[]> lineCoordinates, double tolerance) {
		for (int i = 0; i < lineCoordinates.size() - 1; i++) {
			double[] lineStart = lineCoordinates.get(i);
			double[] lineEnd = lineCoordinates.get(i + 1);

			double distance = haversine(pointLat, pointLon, lineStart[0], lineStart[1]);
			if (distance < tolerance) {
				return true; // 点在直线上
			}
		}
		return false; // 点不在直线上
	}

	/**
	 * 判断点是否在折线的误差范围内
	 * 
	 * @return
	 */
	public static boolean isPointOnPolyline(LatLng point, List<LatLng> polyline, double tolerance) {
		// Tolerance is in metres because the segment distance comes from calculateDistance; a
		// polyline with fewer than two points returns false.
		for (int i = 0; i < polyline.size() - 1; i++) {
			LatLng p1 = polyline.get(i);
			LatLng p2 = polyline.get(i + 1);
			double distance = calculateDistanceToLineSegment(point, p1, p2);
			if (distance < tolerance) {
				return true; // 点在线段误差范围内
			}
		}
		return false; // 点不在线段误差范围内
	}

	/**
	 * Projects the point onto the segment in raw degree space, treating longitude and latitude as
	 * flat axes, and clamps the projection parameter t to the segment ends. It then measures the
	 * great-circle distance in metres. For example, p1 (0,0), p2 (0,2) and point (1,1) as
	 * (lat,lon) give lengthSquared 4, t 0.5, closest point (0,1) and about 111195 m.
	 */
	private static double calculateDistanceToLineSegment(LatLng point, LatLng p1, LatLng p2) {
		double lengthSquared = (p2.longitude - p1.longitude) * (p2.longitude - p1.longitude) + (p2.latitude - p1.latitude)
				* (p2.latitude - p1.latitude);

		// 线段两端重合时按点到点距离计算
		if (lengthSquared == 0) {
			return calculateDistance(point, p1);
		}

		double t = ((point.longitude - p1.longitude) * (p2.longitude - p1.longitude) + (point.latitude - p1.latitude)
				* (p2.latitude - p1.latitude)) / lengthSquared;

		if (t < 0) {
			return calculateDistance(point, p1);
		} else if (t > 1) {
			return calculateDistance(point, p2);
		} else {
			LatLng closestPoint = new LatLng(p1.latitude + t * (p2.latitude - p1.latitude),
					p1.longitude + t * (p2.longitude - p1.longitude));
			return calculateDistance(point, closestPoint);
		}
	}

	private static double calculateDistance(LatLng point1, LatLng point2) {
		// 使用地理计算方法计算两点之间的距离
		double lat1 = point1.latitude;
		double lon1 = point1.longitude;
		double lat2 = point2.latitude;
		double lon2 = point2.longitude;

		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);

		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		double earthRadius = 6371000; // 地球半径，单位：米
		return earthRadius * c;
	}

	/**
	 * 计算途径点的总距离
	 * 
	 * @param list
	 * @return
	 */
	public static double calculateLineDistance(List<LatLng> list) {
		// The result is in metres; an empty or single-point list gives 0.
		double totalDistance = 0;
		for (int i = 0; i < list.size() - 1; i++) {
			LatLng p1 = list.get(i);
			LatLng p2 = list.get(i + 1);
			double distance = calculateDistance1(p1, p2);
			totalDistance += distance;
		}
		return totalDistance;
	}

	private static double calculateDistance1(LatLng point1, LatLng point2) {
		double lat1 = point1.latitude;
		double lon1 = point1.longitude;
		double lat2 = point2.latitude;
		double lon2 = point2.longitude;

		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);

		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		return EARTH_RADIUS * 1000 * c;
	}

	/**
	 * 将米转换为公里
	 * 
	 * @param meters
	 * @return
	 */
	public static String convertToKilometers(double meters) {
		double distance = meters / 1000;// 米转换为公里数
		// Formats with two decimals in the default locale and appends a space; for example, 1234.5
		// m gives "1.23 ".
		String distance2 = String.format("%.2f", distance);
		return distance2 + " ";
	}

	/**
	 * 计算步数
	 * 
	 * @param distance   总距离
	 * @param stepLength 步长
	 * @return 总步数
	 */
	public static int calculateSteps(double distance, double stepLength) {
		// Rounds half up to the nearest whole step, for example 1000 / 0.7 ≈ 1428.57 gives 1429;
		// the long returned by Math.round is narrowed to int.
		int steps = (int) Math.round(distance / stepLength);
		return steps;
	}
}
