/*
 * Pairs a server's display name with its config text, read through two getters.
 */
package com.ixrotra.vpn;

public class ServerEntry
{
    String name;
    String config;

    public ServerEntry(String name, String config)
    {
        this.name = name;
        this.config = config;
    }

    public String getConfig()
    {
        return config;
    }

    public String getName()
    {
        return name;
    }
}
