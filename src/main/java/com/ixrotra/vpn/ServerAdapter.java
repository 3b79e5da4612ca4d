/*
 * RecyclerView adapter that draws one button per ServerEntry and wires each button to a
 * ServerClickListener. That listener calls importConfig, which passes the entry's inline config
 * text and the adapter's context to b_2.a in de.blinkt.openvpn. The static connected flag is
 * shared across screens and is set true by ConnectRunnable.
 */
package com.ixrotra.vpn;

import android.content.Context;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.limsky.arkvpn.R;

import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ServerViewHolder>
{
    List<ServerEntry> servers;
    Context context;
    public static boolean connected = true;


    public ServerAdapter(List<ServerEntry> servers, Context context)
    {
        this.servers = servers;
        this.context = context;
    }

    void importConfig(String inlineConfig)
    {
        try
        {
            // The two trailing arguments are passed as null.
            de.blinkt.openvpn.b_2.a(context, inlineConfig, null, null);
        }
        catch (RemoteException e)
        {
            // Only a RemoteException is caught; it is logged and reported with a long toast, and
            // no other exception type is handled here.
            Log.e("morgan", e.getLocalizedMessage());
            Toast.makeText(context, "Default certificate file parsing error", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount()
    {
        return servers.size();
    }

    @Override
    public void onBindViewHolder(final ServerViewHolder holder, int position)
    {
        ServerEntry s = servers.get(position);
        holder.button.setText(s.getName());
        // Each rebind replaces the button's listener, so the listener holds the entry and position
        // of the latest bind.
        holder.button.setOnClickListener(new ServerClickListener(this, s,  holder, position));

    }

    @Override
    public ServerViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
        // Inflated with a null parent, so the row root's layout_ attributes from XML are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_button_server, null);
        ServerViewHolder viewHolder = new ServerViewHolder(view);
        return viewHolder;
    }

    /**
     * Holds the row's server button and the status text that ServerClickListener reveals and
     * ConnectRunnable sets to Connected.
     */
    class ServerViewHolder extends RecyclerView.ViewHolder
    {
        Button button;
        TextView message;

        public ServerViewHolder(View itemView)
        {
            super(itemView);
            button = itemView.findViewById(R.id.btn);
            message = itemView.findViewById(R.id.message_buton);
        }
    }
}
