package com.pelnomex.tcc.online.u;

/**
 * Id, player count and capacity are fixed in the constructor and have no setters. Name stays null
 * and list kind stays zero until they are set (1 for rooms, 2 for tables).
 */
public final class RoomInfo {

	private int id;
	private String name;
	private int listKind;
	private int playerCount;
	private int capacity;

	public RoomInfo(int id, int playerCount, int capacity) {
		this.id = id;
		this.playerCount = playerCount;
		this.capacity = capacity;
	}

	public final void setListKind(int listKind) {
		this.listKind = listKind;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}

	public final int getListKind() {
		return this.listKind;
	}

	public final int getId() {
		return id;
	}

	public final int getPlayerCount() {
		return playerCount;
	}

	public final int getCapacity() {
		return capacity;
	}
}
