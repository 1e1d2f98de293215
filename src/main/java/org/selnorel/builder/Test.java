/*
 * Scratch program that prints a number and round-trips a one-entry Integer map through Hutool
 * JSON, reading it back as a raw Map.
 */
package org.selnorel.builder;

import cn.hutool.core.lang.Console;
import cn.hutool.json.JSONUtil;

import java.util.HashMap;
import java.util.Map;

public class Test {
	
	public static void main(String[] args) throws Exception {
		
		System.out.println(1152000);
		Map<Integer, Integer> map = new HashMap<>();
		map.put(1, 1);
		String json = JSONUtil.toJsonStr(map);
		
		map = JSONUtil.toBean(json, Map.class);
		Console.log(map);
		Console.log(map.get(1));
		
		
	}
	
	

}
